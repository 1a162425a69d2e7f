/*
 * A further widget entry with all behavior inherited from DramaWidgetProvider.
 */
package com.branevan.game.commongamenew.drama.widget

class RedPacketWidgetProvider : DramaWidgetProvider()
