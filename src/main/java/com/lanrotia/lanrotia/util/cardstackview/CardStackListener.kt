package com.lanrotia.lanrotia.util.cardstackview

import android.view.View

/**
 * Events of a CardStackLayoutManager. ratio is how far the top card is dragged, from 0 (at rest)
 * to 1 (far enough to be swiped out on release); position is the adapter position of the card.
 */
interface CardStackListener {
    fun onCardDragging(direction: Direction, ratio: Float)
    fun onCardSwiped(direction: Direction)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View, position: Int)
    fun onCardDisappeared(view: View, position: Int)
}
