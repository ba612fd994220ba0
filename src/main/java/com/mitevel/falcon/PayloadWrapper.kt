/*
 * Holds one untyped target, given in the constructor or assigned later.
 */
package com.mitevel.falcon

class PayloadWrapper {
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor()
}
