package app.ksp

import com.google.devtools.ksp.processing.SymbolProcessor

/**
 * Runs the entry hook for the given symbol processor.
 */
internal fun initialize(processor: SymbolProcessor) {
  // Calls the setUp extension declared in this file, whose body is empty, so this currently has no
  // effect.
  processor.setUp()
}

/**
 * Runs the exit hook for the given symbol processor.
 */
internal fun shutdown(processor: SymbolProcessor) {
  processor.tearDown()
}

/**
 * Entry hook for a symbol processor; does nothing.
 */
internal fun SymbolProcessor.setUp() {
}

/**
 * Exit hook for a symbol processor; does nothing.
 */
internal fun SymbolProcessor.tearDown() {
}
