package com.sylatix.mcbp.lde;

import android.content.Context;

/**
* Enum singleton class for generating the default recommended database for the LDE.
*/
enum AndroidMcbpDataBaseFactory {
    INSTANCE;


    /**
     * Every call builds a new database object; the INSTANCE constant is not used for this.
     */
    public static McbpDataBase getDefaultMcbpDatabase(Context context) {
        return new AndroidBasicMcbpDataBase(context);
    }

}
