/*
 * Lists the home tab modes; HomeViewModel holds the current one, starting at DEFAULT.
 */
package com.branevan.game.commongamenew.drama.data

enum class HomeTabModel {
    DEFAULT,
    ONLY_RED_PACKET_GROUP,
    FIRST_RED_PACKET_GROUP
}
