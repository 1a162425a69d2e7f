/*
 * Holds the current home tab mode in process memory, starting at DEFAULT.
 */
package com.branevan.game.commongamenew.drama.model

import com.branevan.game.commongamenew.drama.data.HomeTabModel

object HomeViewModel {

    var homeTabModel: HomeTabModel = HomeTabModel.DEFAULT
}
