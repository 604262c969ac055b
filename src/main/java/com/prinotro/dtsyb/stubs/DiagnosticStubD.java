/*
 * Groups helpers that keep no fields and never call each other. Four static methods print Hello.
 * The instance methods return a new Date, run an empty ten-step loop, throw a checked Exception
 * wrapped in a RuntimeException, or compare repeated clock readings and print the result.
 */
package com.prinotro.dtsyb.stubs;

import java.util.Date;

public class DiagnosticStubD {

  /**
   * <p>sayHello.</p>
   *
   * @param args an array of {@link String} objects.
   */
  public static void sayHelloOne(String[] args) {
    // Prints Hello to standard output with a trailing newline; the args array is not touched, so
    // null or empty input behaves alike.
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

  void checkClockOrderA() {
    // Captures the first reading; the tests below each take their own new reading, so the
    // less-than and equality checks do not see the same value.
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
   * A new Date object, set to the time of the call, is built on every call.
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

  /**
   * Throws on every call; the original Exception with message Failed is kept as the cause of the
   * RuntimeException that escapes.
   */
  void throwWrappedExceptionA() {
    try {
      throw new Exception(
          "Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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

  void throwWrappedExceptionB() {
    try {
      throw new Exception(
          "Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  Date createDateC() {
    return new Date();
  }

  Date createDateD() {
    return new Date();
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

  void spinEmptyLoopA() {
    // Ten iterations, i = 0 through 9, with nothing in the body; the method only spends time.
    for (int i = 0; i < 10; i++) {
      // not much to do here!
    }
  }

  void checkClockOrderF() {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  void checkClockOrderG() {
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
   * Same wrap-and-rethrow pattern: a caller that wants to continue must catch RuntimeException and
   * can read the original through getCause().
   */
  void throwWrappedExceptionC() {
    try {
      throw new Exception(
          "Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns after ten empty passes with no effect on any state.
   */
  void spinEmptyLoopB() {
    for (int i = 0; i < 10; i++) {
      // not much to do here!
    }
  }

}
