// Stand-in for the maker's common library: the game's own exit.
package com.common.intermediate;

import com.unity3d.player.UnityPlayer;

public class Intermediate {

    public static void ExitGame() {
        UnityPlayer.currentActivity.finish();
    }
}
