package com.prinotro.dtsyb.stubs;

import java.util.Date;

/**
 * Stand-alone helpers with no state. The Date methods are the only ones that return a value.
 */
public class DiagnosticStubC {

    /**
     * <p>sayHello.</p>
     *
     * @param args an array of {@link String} objects.
     */
    public static void sayHelloOne(String[] args) {
        // args is not used, and the output goes to standard out.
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
     * <p>sayHello.</p>
     *
     * @param args an array of {@link String} objects.
     */
    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * <p>spinEmptyLoop.</p>
     */
    void spinEmptyLoopA() {
        // Runs exactly ten times regardless of input and changes nothing.
        for (int i = 0; i < 10; i++) {
            // not much to do here!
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
     * <p>spinEmptyLoop.</p>
     */
    void spinEmptyLoopC() {
        for (int i = 0; i < 10; i++) {
            // not much to do here!
        }
    }

    /**
     * Each call allocates a fresh Date, so a caller can change it without affecting others.
     */
    Date createDateA() {
        return new Date();
    }

    Date createDateB() {
        return new Date();
    }

    Date createDateC() {
        return new Date();
    }

    /**
     * <p>createDate.</p>
     *
     * @return a {@link Date} object.
     */
    Date createDateD() {
        return new Date();
    }

    /**
     * <p>createDate.</p>
     *
     * @return a {@link Date} object.
     */
    Date createDateE() {
        return new Date();
    }

    /**
     * <p>createDate.</p>
     *
     * @return a {@link Date} object.
     */
    Date createDateF() {
        return new Date();
    }

    /**
     * <p>createDate.</p>
     *
     * @return a {@link Date} object.
     */
    Date createDateG() {
        return new Date();
    }

    void checkClockOrderA() {
        // Equality is tested against a new reading, not the one used in the first test. With
        // millisecond resolution, fast calls can land in the second branch.
        final long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    void throwWrappedExceptionA() {
        try {
            // The caught exception is kept as the cause, so its message and stack stay inside the
            // RuntimeException.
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

}
