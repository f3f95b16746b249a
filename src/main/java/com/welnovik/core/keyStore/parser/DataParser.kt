package com.welnovik.core.keyStore.parser

// Define a generic interface for data parsers.
interface DataParser<T, R> {

    // This function takes an input value of type `T` and attempts to parse it into
    // an output value of type `R`. The function returns an optional type `R` to handle
    // cases where the parsing may fail or be unnecessary.
    fun parse(value: T): R?
}
