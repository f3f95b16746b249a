package com.welnovik.core.model

/**
 * Interface that contains the functionality of mapping a class instance to
 * an instance of another class.
 */
interface Mapper<T,R> {
    /**
     * Map that takes the params for mapping.
     * @param input is the instance of input class
     * @return the instance of output class
     */
    fun map(input: T): R
}
