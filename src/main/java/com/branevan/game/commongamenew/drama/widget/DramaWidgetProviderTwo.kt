/*
 * Adds a separate widget entry whose behavior is all inherited from DramaWidgetProvider.
 */
package com.branevan.game.commongamenew.drama.widget

class DramaWidgetProviderTwo : DramaWidgetProvider()
