/*
 * Collects helpers with no fields and no calls between them, so any of them can be called in any
 * order. Three static methods print Hello. The instance methods return a fresh Date, loop ten
 * times doing nothing, throw a wrapped checked exception, or print one of three outcomes from
 * clock readings taken after a first one.
 */
package com.prinotro.dtsyb.stubs;

import java.util.Date;

public class DiagnosticStubB {

    /**
     * <p>sayHello.</p>
     *
     * @param args an array of {@link String} objects.
     */
    public static void sayHelloOne(String[] args) {
        // Writes Hello and a newline to System.out; args is not dereferenced, so null is accepted.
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
     * Counts i from 0 to 9 over an empty body and returns with no state changed; the counter lives
     * only inside the loop.
     */
    void spinEmptyLoopA() {
            for (int i = 0; i < 10; i++) {
                // not much to do here!
            }
        }

        /**
         * Always ends by throwing: the inner Exception is caught right away and rethrown wrapped,
         * so the method needs no throws clause.
         */
        void throwWrappedExceptionA() {
            try {
                throw new Exception(
                        "Failed");
            } catch (Exception e) {
                // The wrapper takes its message from the cause's toString, giving
                // java.lang.Exception: Failed, and getCause() returns the inner exception.
                throw new RuntimeException(e);
            }
        }

        void checkClockOrderA() {
        // Up to three readings are taken: t1, then a fresh read for the less-than test, then
        // another for the equality test if the first test fails.
        final long t1 = System.currentTimeMillis();
        // This branch can run because currentTimeMillis follows the wall clock, which can be set
        // back.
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

    /**
     * Returns a new Date on each call, stamped with the current time; Date is mutable, so callers
     * do not share an instance.
     */
    Date createDateA() {
        return new Date();
    }

    /**
     * <p>createDate.</p>
     *
     * @return a {@link Date} object.
     */
    Date createDateB() {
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

        void throwWrappedExceptionD() {
            try {
                throw new Exception(
                        "Failed");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        /**
         * <p>createDate.</p>
         *
         * @return a {@link Date} object.
         */
        Date createDateC() {
            return new Date();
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

    /**
     * Ten empty passes; nothing is returned or stored.
     */
    void spinEmptyLoopC() {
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

}
