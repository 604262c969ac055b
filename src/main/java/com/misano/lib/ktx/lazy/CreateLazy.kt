/*
 * Returns a Lazy that is already initialized and holds Unit.
 */
package com.misano.lib.ktx.lazy

fun createLazy(): Lazy<Unit> = lazyOf(Unit)
