/*
 * Wraps a list of GameList entries in a single container object.
 */
package com.belraro.jianzhi_1.sk.data.bean.game

data class GameListData(
    val list: List<GameList>
)
