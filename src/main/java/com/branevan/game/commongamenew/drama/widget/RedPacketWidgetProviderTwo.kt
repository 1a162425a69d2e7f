/*
 * One more widget entry, all of its behavior inherited from DramaWidgetProvider.
 */
package com.branevan.game.commongamenew.drama.widget

class RedPacketWidgetProviderTwo : DramaWidgetProvider()
