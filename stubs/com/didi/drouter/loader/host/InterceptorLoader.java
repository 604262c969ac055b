// Stands in for the class that DRouter's Gradle plugin generates (the plugin can't run under Maven):
// this project declares no @Interceptor, so it loads nothing.
package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

public class InterceptorLoader extends MetaLoader {
    @Override
    public void load(Map<?, ?> data) {
    }
}
