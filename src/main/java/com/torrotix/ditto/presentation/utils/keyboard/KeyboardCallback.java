package com.torrotix.ditto.presentation.utils.keyboard;

/**
 * What the plate keyboard reports to its screen: a character key by its code, the delete key and
 * the done key. Codes are those of the keyboard XML (0..9 digits, letters by their code point).
 */
public interface KeyboardCallback {

    void InsertKey(int index);

    void Delete();

    void Done();
}
