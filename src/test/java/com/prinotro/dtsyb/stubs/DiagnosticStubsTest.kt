/*
 * Calls every public sayHello method of the five DiagnosticStub classes by reflection and expects
 * each one to print one Hello line, 18 calls in all.
 */
package com.prinotro.dtsyb.stubs

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class DiagnosticStubsTest {
    @Test
    fun everySayHelloPrintsHello() {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out, true))
        var calls = 0
        try {
            // invoke gets a null receiver and the empty array as its single argument, so every
            // matched method must be static and take one String array.
            listOf(DiagnosticStubA::class.java, DiagnosticStubB::class.java, DiagnosticStubC::class.java,
                DiagnosticStubD::class.java, DiagnosticStubE::class.java)
                .flatMap { it.methods.filter { m -> m.name.startsWith("sayHello") } }
                .forEach { it.invoke(null, arrayOf<String>()); calls++ }
        } finally {
            System.setOut(console)
        }
        // dropLast removes the empty string after the final newline: "Hello\nHello\n" splits into
        // three parts.
        assertEquals(List(calls) { "Hello" }, out.toString().lines().dropLast(1))
        assertEquals(18, calls)
    }
}
