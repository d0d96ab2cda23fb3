/*
 * Groups int constants named by letter. The upper-case names browserIdA to browserIdZ each have a
 * Second partner. The lower-case names browserLowerA to browserLowerZ each have a Second partner
 * and, for A through S only, a Third. All are static final literals, so javac copies the values
 * into every class that reads them, and a changed value takes effect there only after those
 * classes are recompiled. No two constants share a value, so any set of them can serve together as
 * case labels in one switch.
 */
package com.vk.superapp.browser;

public final class BrowserViewIds {

    /**
     * Each upper-case letter has a first and a Second constant; the first values rise from A to Z,
     * as do the Second values, and every Second value exceeds every first one.
     */
    public static final int browserIdA = 2131362618;
    public static final int browserIdASecond = 2131363910;
    /**
     * A, B and C hold consecutive first values, 2131362618 to 2131362620.
     */
    public static final int browserIdB = 2131362619;
    public static final int browserIdBSecond = 2131363951;
    public static final int browserIdC = 2131362620;
    public static final int browserIdCSecond = 2131363962;
    public static final int browserIdD = 2131362760;
    public static final int browserIdDSecond = 2131363971;
    public static final int browserIdE = 2131362782;
    public static final int browserIdESecond = 2131364028;
    public static final int browserIdF = 2131362808;
    public static final int browserIdFSecond = 2131364029;
    public static final int browserIdG = 2131362815;
    public static final int browserIdGSecond = 2131364030;
    /**
     * G and H hold adjacent first values, 2131362815 and 2131362816, while their Second values
     * 2131364030 and 2131364038 are not adjacent.
     */
    public static final int browserIdH = 2131362816;
    public static final int browserIdHSecond = 2131364038;
    public static final int browserIdI = 2131362848;
    public static final int browserIdISecond = 2131364108;
    public static final int browserIdJ = 2131362852;
    public static final int browserIdJSecond = 2131364113;
    public static final int browserIdK = 2131362921;
    public static final int browserIdKSecond = 2131364123;
    public static final int browserIdL = 2131362938;
    public static final int browserIdLSecond = 2131364134;
    /**
     * M through S form one run of consecutive first values, and their Second partners form
     * another, from 2131364135 to 2131364141.
     */
    public static final int browserIdM = 2131362939;
    public static final int browserIdMSecond = 2131364135;
    public static final int browserIdN = 2131362940;
    public static final int browserIdNSecond = 2131364136;
    public static final int browserIdO = 2131362941;
    public static final int browserIdOSecond = 2131364137;
    public static final int browserIdP = 2131362942;
    public static final int browserIdPSecond = 2131364138;
    public static final int browserIdQ = 2131362943;
    public static final int browserIdQSecond = 2131364139;
    public static final int browserIdR = 2131362944;
    public static final int browserIdRSecond = 2131364140;
    public static final int browserIdS = 2131362945;
    public static final int browserIdSSecond = 2131364141;
    public static final int browserIdT = 2131363028;
    public static final int browserIdTSecond = 2131364142;
    public static final int browserIdU = 2131363068;
    public static final int browserIdUSecond = 2131364143;
    public static final int browserIdV = 2131363089;
    public static final int browserIdVSecond = 2131364149;
    public static final int browserIdW = 2131363106;
    public static final int browserIdWSecond = 2131364150;
    public static final int browserIdX = 2131363119;
    public static final int browserIdXSecond = 2131364151;
    public static final int browserIdY = 2131363161;
    public static final int browserIdYSecond = 2131364152;
    /**
     * browserIdZ holds the largest upper-case first value, 2131363175, one below
     * browserLowerASecond.
     */
    public static final int browserIdZ = 2131363175;
    public static final int browserIdZSecond = 2131364153;
    /**
     * Lower-case names come in up to three tiers; every first-tier value lies below browserIdA,
     * with browserLowerZ at 2131362610 just under its 2131362618.
     */
    public static final int browserLowerA = 2131361904;
    /**
     * Second-tier values sit between browserIdZ and browserIdASecond, starting at 2131363176.
     */
    public static final int browserLowerASecond = 2131363176;
    /**
     * Third-tier values sit above browserIdZSecond (2131364153), starting at 2131364162 and rising
     * through S.
     */
    public static final int browserLowerAThird = 2131364162;
    public static final int browserLowerB = 2131361929;
    public static final int browserLowerBSecond = 2131363264;
    public static final int browserLowerBThird = 2131364177;
    public static final int browserLowerC = 2131362008;
    public static final int browserLowerCSecond = 2131363325;
    public static final int browserLowerCThird = 2131364183;
    public static final int browserLowerD = 2131362043;
    public static final int browserLowerDSecond = 2131363335;
    public static final int browserLowerDThird = 2131364185;
    /**
     * D and E hold adjacent first-tier values, 2131362043 and 2131362044.
     */
    public static final int browserLowerE = 2131362044;
    public static final int browserLowerESecond = 2131363373;
    public static final int browserLowerEThird = 2131364187;
    public static final int browserLowerF = 2131362065;
    public static final int browserLowerFSecond = 2131363380;
    public static final int browserLowerFThird = 2131364188;
    public static final int browserLowerG = 2131362175;
    public static final int browserLowerGSecond = 2131363416;
    public static final int browserLowerGThird = 2131364191;
    public static final int browserLowerH = 2131362178;
    public static final int browserLowerHSecond = 2131363417;
    /**
     * H through N in the third tier run consecutively, 2131364193 to 2131364199.
     */
    public static final int browserLowerHThird = 2131364193;
    public static final int browserLowerI = 2131362185;
    public static final int browserLowerISecond = 2131363447;
    public static final int browserLowerIThird = 2131364194;
    public static final int browserLowerJ = 2131362196;
    public static final int browserLowerJSecond = 2131363458;
    public static final int browserLowerJThird = 2131364195;
    public static final int browserLowerK = 2131362277;
    public static final int browserLowerKSecond = 2131363470;
    public static final int browserLowerKThird = 2131364196;
    public static final int browserLowerL = 2131362282;
    public static final int browserLowerLSecond = 2131363516;
    public static final int browserLowerLThird = 2131364197;
    public static final int browserLowerM = 2131362334;
    public static final int browserLowerMSecond = 2131363520;
    public static final int browserLowerMThird = 2131364198;
    public static final int browserLowerN = 2131362340;
    /**
     * N through Q in the second tier run consecutively, 2131363540 to 2131363543.
     */
    public static final int browserLowerNSecond = 2131363540;
    public static final int browserLowerNThird = 2131364199;
    public static final int browserLowerO = 2131362348;
    public static final int browserLowerOSecond = 2131363541;
    public static final int browserLowerOThird = 2131364234;
    public static final int browserLowerP = 2131362350;
    public static final int browserLowerPSecond = 2131363542;
    public static final int browserLowerPThird = 2131364240;
    public static final int browserLowerQ = 2131362375;
    public static final int browserLowerQSecond = 2131363543;
    public static final int browserLowerQThird = 2131364247;
    public static final int browserLowerR = 2131362397;
    public static final int browserLowerRSecond = 2131363548;
    public static final int browserLowerRThird = 2131364248;
    public static final int browserLowerS = 2131362402;
    public static final int browserLowerSSecond = 2131363605;
    /**
     * S is the last letter with a Third constant.
     */
    public static final int browserLowerSThird = 2131364299;
    /**
     * T through Z declare only first and Second constants, so a name such as browserLowerTThird
     * does not exist and would fail to compile.
     */
    public static final int browserLowerT = 2131362443;
    public static final int browserLowerTSecond = 2131363639;
    public static final int browserLowerU = 2131362464;
    public static final int browserLowerUSecond = 2131363680;
    public static final int browserLowerV = 2131362468;
    public static final int browserLowerVSecond = 2131363693;
    public static final int browserLowerW = 2131362473;
    public static final int browserLowerWSecond = 2131363716;
    public static final int browserLowerX = 2131362514;
    public static final int browserLowerXSecond = 2131363734;
    public static final int browserLowerY = 2131362595;
    public static final int browserLowerYSecond = 2131363852;
    public static final int browserLowerZ = 2131362610;
    /**
     * browserLowerZSecond, 2131363882, is the largest second-tier value, still below
     * browserIdASecond at 2131363910.
     */
    public static final int browserLowerZSecond = 2131363882;
}
