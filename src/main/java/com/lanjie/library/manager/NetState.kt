package com.lanjie.library.manager

/**
 * The network state handed to the screens: [isSuccess] is true while a network is connected.
 */
class NetState(val isSuccess: Boolean = true)
