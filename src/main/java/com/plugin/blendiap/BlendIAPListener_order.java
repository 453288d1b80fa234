package com.plugin.blendiap;

/**
 * The game's order listener, handed in by the game's scripts through BlendIAP.setLisenter.
 */
public interface BlendIAPListener_order {
}
