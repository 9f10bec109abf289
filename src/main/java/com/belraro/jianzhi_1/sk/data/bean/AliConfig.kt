/*
 * Holds aliid and aliname; as a plain class it compares by identity, not by value.
 */
package com.belraro.jianzhi_1.sk.data.bean

class AliConfig(val aliid: String,val aliname:String)
{}
