/*
 * Holds helpers that keep no fields and never call each other, so they can run in any order and
 * any number of times. The static methods print Hello. The instance methods return a new Date,
 * spin an empty ten-step loop, compare later clock readings with an earlier one and print the
 * result, or throw a checked Exception wrapped in a RuntimeException.
 */
package com.prinotro.dtsyb.stubs;

import java.util.Date;

public class DiagnosticStubA {

    /**
     * <p>sayHello.</p>
     *
     * @param args an array of {@link String} objects.
     */
    public static void sayHelloOne(String[] args) {
        // Prints Hello and a newline to standard output; args is not dereferenced, so a null or
        // empty array behaves the same.
        System.out.println("Hello");
    }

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
     * <p>sayHello.</p>
     *
     * @param args an array of {@link String} objects.
     */
    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as the cause of
     * a RuntimeException, so no throws clause is needed and getCause() gives back the original
     * with message Failed.
     */
    void throwWrappedExceptionA() {
            try {
                throw new Exception(
                        "Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        void checkClockOrderA() {
    // t1 is the first of up to three clock readings; each condition below calls currentTimeMillis
    // again instead of reusing one value.
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
}
void throwWrappedExceptionB() {
            try {
                throw new Exception(
                        "Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        void throwWrappedExceptionC() {
            try {
                throw new Exception(
                        "Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        void throwWrappedExceptionD() {
            try {
                throw new Exception(
                        "Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        void throwWrappedExceptionE() {
            try {
                throw new Exception(
                        "Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        void throwWrappedExceptionF() {
            try {
                throw new Exception(
                        "Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    /**
     * Each call returns a new mutable Date holding the current time in milliseconds, so a caller
     * can change it without touching another caller's copy.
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

    Date createDateD() {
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
    void checkClockOrderD() {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
}
    void checkClockOrderE() {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
}
    void spinEmptyLoop() {
        // Runs ten passes, i from 0 to 9, with an empty body, then returns with nothing changed.
        for (int i = 0; i < 10; i++) {
            // not much to do here!
        }
    }
}
