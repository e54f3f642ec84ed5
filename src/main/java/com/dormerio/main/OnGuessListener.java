/*
 * Callback interface that receives GuessData through onGuess.
 */
package com.dormerio.main;

import com.dormerio.common.bean.GuessData;

public interface OnGuessListener {
    void onGuess(GuessData goodsInfo);
}
