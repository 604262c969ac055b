// Stand-in for the vivo ad SDK's report types (the SDK is not part of this project).
package com.vivo.mobilead.model;

public class ReportType {
    public enum ActionKind {
        CLICK
    }
}
