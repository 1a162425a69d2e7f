package com.branevan.game.commongamenew.drama.data

import java.io.Serializable

/**
 * 短剧：标题、封面、总集数
 */
data class PlayletBean(
    val title: String? = null,
    val coverImage: String? = null,
    val total: Int = 0
) : Serializable
