package ru.quasano.money.settings_api.api.model

import g3.c_2

/**
 * Перечисление возможных значений для тем.
 */
enum class Theme(val themeName: String) {
    /**
     * Each constant's themeName repeats its annotation string, so both must change together.
     */
    @c_2("Violet")
    VIOLET("Violet"),

    @c_2("YellowFlower")
    YELLOW_FLOWER("YellowFlower"),

    @c_2("Waterfall")
    WATERFALL("Waterfall"),

    @c_2("Water")
    WATER("Water"),

    @c_2("RedFlower")
    RED_FLOWER("RedFlower"),

    @c_2("Foliage")
    FOLIAGE("Foliage"),

    @c_2("Mountings")
    MOUNTINGS("Mountings"),

    @c_2("Beach")
    BEACH("Beach"),

    @c_2("Building")
    BUILDING("Building"),

    @c_2("Tree")
    TREE("Tree"),

    @c_2("Blue")
    BLUE("Blue"),

    @c_2("Green")
    GREEN("Green"),

    @c_2("Orange")
    ORANGE("Orange"),

    @c_2("BlueGray")
    BLUE_GRAY("BlueGray"),


    @c_2("LightBlue")
    LIGHT_BLUE("LightBlue"),

    @c_2("DarkYellow")
    DARK_YELLOW("DarkYellow"),

    @c_2("DarkBlue")
    DARK_BLUE("DarkBlue"),

    @c_2("DarkGreen")
    DARK_GREEN("DarkGreen"),

    @c_2("CyberpunkLight")
    CYBERPUNK_LIGHT("CyberpunkLight"),

    @c_2("CyberpunkDark")
    CYBERPUNK_DARK("CyberpunkDark"),

    @c_2("Witcher")
    WITCHER("Witcher"),

    @c_2("ElectricPurple")
    ELECTRIC_PURPLE("ElectricPurple"),

    @c_2("EmeraldGreen")
    EMERALD_GREEN("EmeraldGreen"),

    @c_2("DustyOrange")
    DUSTY_ORANGE("DustyOrange"),

    @c_2("Cerulean")
    CERULEAN("Cerulean"),

    @c_2("Ocher")
    OCHER("Ocher"),

    @c_2("Pine")
    PINE("Pine"),

    @c_2("Purple")
    PURPLE("Purple"),

    @c_2("Sea")
    SEA("Sea"),

    @c_2("BattleshipGrey")
    BATTLESHIP_GREY("BattleshipGrey"),

    @c_2("BurntSienna")
    BURNT_SIENNA("BurntSienna"),

    /**
     * UNKNOWN has no annotation, so it is reached only through the ThemeTypeAdapter fallback and
     * never by a direct match; its themeName is "Unknown".
     */
    UNKNOWN("Unknown")
    ;
}
