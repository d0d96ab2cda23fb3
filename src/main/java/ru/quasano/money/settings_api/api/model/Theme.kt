/*
 * Lists the selectable themes, each tied to its JSON name by SerializedName and carrying the same
 * string as themeName. UNKNOWN is the value ThemeTypeAdapter returns for names that match no
 * constant.
 */
package ru.quasano.money.settings_api.api.model

import com.google.gson.annotations.SerializedName

/**
 * Перечисление возможных значений для тем.
 */
enum class Theme(val themeName: String) {
    @SerializedName("Violet")
    VIOLET("Violet"),

    @SerializedName("YellowFlower")
    YELLOW_FLOWER("YellowFlower"),

    @SerializedName("Waterfall")
    WATERFALL("Waterfall"),

    @SerializedName("Water")
    WATER("Water"),

    @SerializedName("RedFlower")
    RED_FLOWER("RedFlower"),

    @SerializedName("Foliage")
    FOLIAGE("Foliage"),

    @SerializedName("Mountings")
    MOUNTINGS("Mountings"),

    @SerializedName("Beach")
    BEACH("Beach"),

    @SerializedName("Building")
    BUILDING("Building"),

    @SerializedName("Tree")
    TREE("Tree"),

    @SerializedName("Blue")
    BLUE("Blue"),

    @SerializedName("Green")
    GREEN("Green"),

    @SerializedName("Orange")
    ORANGE("Orange"),

    @SerializedName("BlueGray")
    BLUE_GRAY("BlueGray"),


    @SerializedName("LightBlue")
    LIGHT_BLUE("LightBlue"),

    @SerializedName("DarkYellow")
    DARK_YELLOW("DarkYellow"),

    @SerializedName("DarkBlue")
    DARK_BLUE("DarkBlue"),

    @SerializedName("DarkGreen")
    DARK_GREEN("DarkGreen"),

    @SerializedName("CyberpunkLight")
    CYBERPUNK_LIGHT("CyberpunkLight"),

    @SerializedName("CyberpunkDark")
    CYBERPUNK_DARK("CyberpunkDark"),

    @SerializedName("Witcher")
    WITCHER("Witcher"),

    @SerializedName("ElectricPurple")
    ELECTRIC_PURPLE("ElectricPurple"),

    @SerializedName("EmeraldGreen")
    EMERALD_GREEN("EmeraldGreen"),

    @SerializedName("DustyOrange")
    DUSTY_ORANGE("DustyOrange"),

    @SerializedName("Cerulean")
    CERULEAN("Cerulean"),

    @SerializedName("Ocher")
    OCHER("Ocher"),

    @SerializedName("Pine")
    PINE("Pine"),

    @SerializedName("Purple")
    PURPLE("Purple"),

    @SerializedName("Sea")
    SEA("Sea"),

    @SerializedName("BattleshipGrey")
    BATTLESHIP_GREY("BattleshipGrey"),

    @SerializedName("BurntSienna")
    BURNT_SIENNA("BurntSienna"),

    /**
     * UNKNOWN has no SerializedName, so Gson matches it only by the constant name "UNKNOWN" and
     * writes it that way, not as "Unknown". An incoming name like "Sunset" maps to null, which
     * ThemeTypeAdapter replaces with UNKNOWN.
     */
    UNKNOWN("Unknown")
    ;
}
