/*
 * Gives empty beforeTextChanged and onTextChanged, so a subclass only implements afterTextChanged,
 * which stays abstract.
 */
package com.evtelix.owner.util;

import android.text.TextWatcher;

/** A TextWatcher whose users only need afterTextChanged. */
public abstract class SimpeTextWather implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
