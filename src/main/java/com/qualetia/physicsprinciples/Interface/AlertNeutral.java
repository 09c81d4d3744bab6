/*
 * Single callback for a dialog's neutral button click.
 */
package com.qualetia.physicsprinciples.Interface;

import android.content.DialogInterface;

public interface AlertNeutral {
    void NeutralMathod(DialogInterface dialog, int id);
}
