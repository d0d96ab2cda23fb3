package app.common2;

/**
 * Literal string resource ids, not read through R. Every value must match the current resource
 * table. If resources are added, removed or renamed, these can point at the wrong string without
 * any compile error. The values are not in order of the constant names. Gaps between them, such as
 * the jump from stringIdC to stringIdD, show that the string resources they pick out are not
 * contiguous. Because of this, no id here can be computed from a neighbor by adding an offset.
 */
public final class StringIds {
  public static final int stringIdA = 2132021403;
  public static final int stringIdB = 2132021404;
  public static final int stringIdC = 2132021405;
  public static final int stringIdD = 2132021407;
  public static final int stringIdE = 2132021418;
  public static final int stringIdF = 2132021419;
  public static final int stringIdG = 2132021420;
  public static final int stringIdH = 2132021422;
  public static final int stringIdI = 2132021423;
  public static final int stringIdJ = 2132021424;
  public static final int stringIdK = 2132021425;
  public static final int stringIdL = 2132021428;
  public static final int stringIdM = 2132021429;
  public static final int stringIdN = 2132021430;
  public static final int stringIdO = 2132021433;
  public static final int stringIdP = 2132021434;
  public static final int stringIdQ = 2132021436;
  public static final int stringIdR = 2132021438;
  public static final int stringIdS = 2132021439;
  public static final int stringIdT = 2132021440;
  public static final int stringIdU = 2132021444;
  public static final int stringIdV = 2132021447;
  public static final int stringIdW = 2132021451;
  public static final int stringIdX = 2132021453;
  public static final int stringIdY = 2132021454;
  public static final int stringIdZ = 2132021455;
  /**
   * The lowercase group has lower values than the uppercase group. For example, stringIdLowerA is
   * 2132021361 and stringIdA is 2132021403. The lowercase and uppercase names therefore do not
   * follow the numeric order of the ids.
   */
  public static final int stringIdLowerA = 2132021361;
  public static final int stringIdLowerB = 2132021362;
  public static final int stringIdLowerC = 2132021365;
  public static final int stringIdLowerD = 2132021366;
  public static final int stringIdLowerE = 2132021367;
  public static final int stringIdLowerF = 2132021372;
  public static final int stringIdLowerG = 2132021373;
  public static final int stringIdLowerH = 2132021374;
  public static final int stringIdLowerI = 2132021375;
  public static final int stringIdLowerJ = 2132021376;
  public static final int stringIdLowerK = 2132021377;
  public static final int stringIdLowerL = 2132021378;
  public static final int stringIdLowerM = 2132021379;
  public static final int stringIdLowerN = 2132021380;
  public static final int stringIdLowerO = 2132021382;
  public static final int stringIdLowerP = 2132021384;
  public static final int stringIdLowerQ = 2132021385;
  public static final int stringIdLowerR = 2132021386;
  public static final int stringIdLowerS = 2132021388;
  public static final int stringIdLowerT = 2132021389;
  public static final int stringIdLowerU = 2132021390;
  public static final int stringIdLowerV = 2132021391;
  public static final int stringIdLowerW = 2132021392;
  public static final int stringIdLowerX = 2132021395;
  public static final int stringIdLowerY = 2132021397;
  public static final int stringIdLowerZ = 2132021398;
  /**
   * The values in each letter's group rise with the suffix. For example, stringIdA0 is 2132021521,
   * stringIdA1 is 2132021622 and stringIdA2 is 2132021757. The step between suffixes differs from
   * letter to letter, so each value has to be kept as written. Letters P through Z have only
   * suffixes 0 and 1.
   */
  public static final int stringIdA0 = 2132021521;
  public static final int stringIdA1 = 2132021622;
  public static final int stringIdA2 = 2132021757;
  public static final int stringIdB0 = 2132021523;
  public static final int stringIdB1 = 2132021624;
  public static final int stringIdB2 = 2132021758;
  public static final int stringIdC0 = 2132021524;
  public static final int stringIdC1 = 2132021625;
  public static final int stringIdC2 = 2132021760;
  public static final int stringIdD0 = 2132021525;
  public static final int stringIdD1 = 2132021626;
  public static final int stringIdD2 = 2132021761;
  public static final int stringIdE0 = 2132021526;
  public static final int stringIdE1 = 2132021627;
  public static final int stringIdE2 = 2132021762;
  public static final int stringIdF0 = 2132021527;
  public static final int stringIdF1 = 2132021628;
  public static final int stringIdF2 = 2132021766;
  public static final int stringIdG0 = 2132021528;
  public static final int stringIdG1 = 2132021629;
  public static final int stringIdG2 = 2132021767;
  public static final int stringIdH0 = 2132021530;
  public static final int stringIdH1 = 2132021630;
  public static final int stringIdH2 = 2132021768;
  public static final int stringIdI0 = 2132021531;
  public static final int stringIdI1 = 2132021631;
  public static final int stringIdI2 = 2132021771;
  public static final int stringIdJ0 = 2132021532;
  public static final int stringIdJ1 = 2132021644;
  public static final int stringIdJ2 = 2132021772;
  public static final int stringIdK0 = 2132021537;
  public static final int stringIdK1 = 2132021645;
  public static final int stringIdK2 = 2132021773;
  public static final int stringIdL0 = 2132021542;
  public static final int stringIdL1 = 2132021646;
  public static final int stringIdL2 = 2132021774;
  public static final int stringIdM0 = 2132021547;
  public static final int stringIdM1 = 2132021650;
  public static final int stringIdM2 = 2132021780;
  public static final int stringIdN0 = 2132021558;
  public static final int stringIdN1 = 2132021651;
  public static final int stringIdN2 = 2132021783;
  public static final int stringIdO0 = 2132021559;
  public static final int stringIdO1 = 2132021653;
  public static final int stringIdO2 = 2132021786;
  public static final int stringIdP0 = 2132021560;
  public static final int stringIdP1 = 2132021655;
  public static final int stringIdQ0 = 2132021563;
  public static final int stringIdQ1 = 2132021656;
  public static final int stringIdR0 = 2132021565;
  public static final int stringIdR1 = 2132021657;
  public static final int stringIdS0 = 2132021569;
  public static final int stringIdS1 = 2132021658;
  /**
   * stringIdT0 and stringIdU0 are lower than stringIdS0, at 2132021509 against 2132021569.
   * Ordering by name does not give ordering by id.
   */
  public static final int stringIdT0 = 2132021509;
  public static final int stringIdT1 = 2132021661;
  public static final int stringIdU0 = 2132021510;
  public static final int stringIdU1 = 2132021666;
  public static final int stringIdV0 = 2132021570;
  public static final int stringIdV1 = 2132021681;
  public static final int stringIdW0 = 2132021576;
  public static final int stringIdW1 = 2132021682;
  public static final int stringIdX0 = 2132021577;
  public static final int stringIdX1 = 2132021684;
  public static final int stringIdY0 = 2132021578;
  public static final int stringIdY1 = 2132021685;
  public static final int stringIdZ0 = 2132021579;
  public static final int stringIdZ1 = 2132021686;
  /**
   * The lowercase letters all carry suffixes 0 to 2, so these three-part groups run from a through
   * z. Within each letter the values still rise with the suffix. For example, stringIdLowerZ0 is
   * 2132021519, stringIdLowerZ1 is 2132021621 and stringIdLowerZ2 is 2132021756. The numeric
   * ranges of different groups overlap, so a value's range does not show which group it belongs
   * to. In this class the ids are unique, and that must be kept so lookups stay unambiguous.
   */
  public static final int stringIdLowerA0 = 2132021456;
  public static final int stringIdLowerA1 = 2132021580;
  public static final int stringIdLowerA2 = 2132021687;
  public static final int stringIdLowerB0 = 2132021457;
  public static final int stringIdLowerB1 = 2132021584;
  public static final int stringIdLowerB2 = 2132021688;
  public static final int stringIdLowerC0 = 2132021458;
  public static final int stringIdLowerC1 = 2132021585;
  public static final int stringIdLowerC2 = 2132021693;
  public static final int stringIdLowerD0 = 2132021466;
  public static final int stringIdLowerD1 = 2132021586;
  public static final int stringIdLowerD2 = 2132021696;
  public static final int stringIdLowerE0 = 2132021472;
  public static final int stringIdLowerE1 = 2132021587;
  public static final int stringIdLowerE2 = 2132021704;
  public static final int stringIdLowerF0 = 2132021477;
  public static final int stringIdLowerF1 = 2132021588;
  public static final int stringIdLowerF2 = 2132021707;
  public static final int stringIdLowerG0 = 2132021482;
  public static final int stringIdLowerG1 = 2132021589;
  public static final int stringIdLowerG2 = 2132021711;
  public static final int stringIdLowerH0 = 2132021483;
  public static final int stringIdLowerH1 = 2132021590;
  public static final int stringIdLowerH2 = 2132021712;
  public static final int stringIdLowerI0 = 2132021484;
  public static final int stringIdLowerI1 = 2132021591;
  public static final int stringIdLowerI2 = 2132021713;
  public static final int stringIdLowerJ0 = 2132021485;
  public static final int stringIdLowerJ1 = 2132021594;
  public static final int stringIdLowerJ2 = 2132021714;
  public static final int stringIdLowerK0 = 2132021487;
  public static final int stringIdLowerK1 = 2132021595;
  public static final int stringIdLowerK2 = 2132021715;
  public static final int stringIdLowerL0 = 2132021488;
  public static final int stringIdLowerL1 = 2132021596;
  public static final int stringIdLowerL2 = 2132021718;
  public static final int stringIdLowerM0 = 2132021489;
  public static final int stringIdLowerM1 = 2132021597;
  public static final int stringIdLowerM2 = 2132021719;
  public static final int stringIdLowerN0 = 2132021490;
  public static final int stringIdLowerN1 = 2132021598;
  public static final int stringIdLowerN2 = 2132021725;
  public static final int stringIdLowerO0 = 2132021491;
  public static final int stringIdLowerO1 = 2132021600;
  public static final int stringIdLowerO2 = 2132021726;
  public static final int stringIdLowerP0 = 2132021492;
  public static final int stringIdLowerP1 = 2132021601;
  public static final int stringIdLowerP2 = 2132021728;
  public static final int stringIdLowerQ0 = 2132021493;
  public static final int stringIdLowerQ1 = 2132021604;
  public static final int stringIdLowerQ2 = 2132021741;
  public static final int stringIdLowerR0 = 2132021494;
  public static final int stringIdLowerR1 = 2132021605;
  public static final int stringIdLowerR2 = 2132021742;
  public static final int stringIdLowerS0 = 2132021496;
  public static final int stringIdLowerS1 = 2132021609;
  public static final int stringIdLowerS2 = 2132021743;
  public static final int stringIdLowerT0 = 2132021497;
  public static final int stringIdLowerT1 = 2132021610;
  public static final int stringIdLowerT2 = 2132021744;
  public static final int stringIdLowerU0 = 2132021498;
  public static final int stringIdLowerU1 = 2132021612;
  public static final int stringIdLowerU2 = 2132021745;
  public static final int stringIdLowerV0 = 2132021504;
  public static final int stringIdLowerV1 = 2132021614;
  public static final int stringIdLowerV2 = 2132021747;
  public static final int stringIdLowerW0 = 2132021505;
  public static final int stringIdLowerW1 = 2132021618;
  public static final int stringIdLowerW2 = 2132021753;
  public static final int stringIdLowerX0 = 2132021517;
  public static final int stringIdLowerX1 = 2132021619;
  public static final int stringIdLowerX2 = 2132021754;
  public static final int stringIdLowerY0 = 2132021518;
  public static final int stringIdLowerY1 = 2132021620;
  public static final int stringIdLowerY2 = 2132021755;
  public static final int stringIdLowerZ0 = 2132021519;
  public static final int stringIdLowerZ1 = 2132021621;
  public static final int stringIdLowerZ2 = 2132021756;
}
