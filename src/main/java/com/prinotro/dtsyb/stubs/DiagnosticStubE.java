/*
 * Provides helpers with no shared state. Three static methods print Hello. The rest throw a
 * checked Exception wrapped in a RuntimeException, loop ten times over an empty body, compare
 * later clock readings with an earlier one and print the outcome, or return a new Date.
 */
package com.prinotro.dtsyb.stubs;

import java.util.Date;

public class DiagnosticStubE {

    /**
     * <p>sayHello.</p>
     *
     * @param args an array of {@link String} objects.
     */
    public static void sayHelloOne(String[] args) {
        // Output is Hello plus a newline on System.out; args may be null because it is not read.
        System.out.println("Hello");
    }

    /**
     * <p>sayHello.</p>
     *
     * @param args an array of {@link String} objects.
     */
    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * <p>sayHello.</p>
     *
     * @param args an array of {@link String} objects.
     */
    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every call throws a RuntimeException whose cause is the Exception with message Failed.
     */
    void throwWrappedExceptionA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedExceptionB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedExceptionC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * <p>spinEmptyLoop.</p>
     */
    void spinEmptyLoopA() {
        // i runs from 0 to 9 with an empty body, so the method returns having changed nothing.
        for (int i = 0; i < 10; i++) {
            // not much to do here!
        }
    }

    void checkClockOrderA() {
    // t1 fixes the baseline, and each of the next two comparisons reads the clock again; a tick
    // between those reads sends control to the last branch even when the first reread matched t1.
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
}

    /**
     * <p>spinEmptyLoop.</p>
     */
    void spinEmptyLoopB() {
        for (int i = 0; i < 10; i++) {
            // not much to do here!
        }
    }

    /**
     * Each call allocates a separate Date at the current millisecond.
     */
    Date createDateA() {
        return new Date();
    }

    Date createDateB() {
        return new Date();
    }

    void checkClockOrderB() {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
}

    Date createDateC() {
        return new Date();
    }

    void checkClockOrderC() {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
}

    void spinEmptyLoopC() {
        for (int i = 0; i < 10; i++) {
            // not much to do here!
        }
    }

    void spinEmptyLoopF() {
        for (int i = 0; i < 10; i++) {
            // not much to do here!
        }
    }

    void spinEmptyLoopD() {
        for (int i = 0; i < 10; i++) {
            // not much to do here!
        }
    }

    void spinEmptyLoopE() {
        for (int i = 0; i < 10; i++) {
            // not much to do here!
        }
    }

    /**
     * Like the other createDate methods, this returns a fresh mutable Date, so no two callers
     * share one.
     */
    Date createDateD() {
        return new Date();
    }

    Date createDateE() {
        return new Date();
    }

}
