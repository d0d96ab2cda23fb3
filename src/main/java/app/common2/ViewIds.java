package app.common2;

/**
 * Maps readable constant names onto generated R.id view ids.
 */
public final class ViewIds {
  /**
   * These refer to R.id rather than using literals, so they follow renumbering of the resource
   * table. Unlike the literal ids in the other holder classes, they will not go stale when ids are
   * reassigned. Whether these values are compile-time constants depends on how R is generated. If
   * R.id fields are not final, as in library modules, these cannot be used as switch case labels.
   * Each constant name mirrors its resource name, so renaming a view id in a layout means changing
   * the matching line here.
   */
  public static final int viewIdA = R.id.view_id_A;
  public static final int viewIdB = R.id.view_id_B;
  public static final int viewIdC = R.id.view_id_C;
  public static final int viewIdD = R.id.view_id_D;
  public static final int viewIdE = R.id.view_id_E;
  public static final int viewIdF = R.id.view_id_F;
  public static final int viewIdG = R.id.view_id_G;
  public static final int viewIdH = R.id.view_id_H;
  public static final int viewIdI = R.id.view_id_I;
  public static final int viewIdJ = R.id.view_id_J;
  public static final int viewIdK = R.id.view_id_K;
  public static final int viewIdL = R.id.view_id_L;
  public static final int viewIdM = R.id.view_id_M;
  public static final int viewIdN = R.id.view_id_N;
  public static final int viewIdO = R.id.view_id_O;
  public static final int viewIdP = R.id.view_id_P;
  public static final int viewIdQ = R.id.view_id_Q;
  public static final int viewIdR = R.id.view_id_R;
  public static final int viewIdS = R.id.view_id_S;
  public static final int viewIdT = R.id.view_id_T;
  public static final int viewIdU = R.id.view_id_U;
  public static final int viewIdV = R.id.view_id_V;
  public static final int viewIdW = R.id.view_id_W;
  public static final int viewIdX = R.id.view_id_X;
  public static final int viewIdY = R.id.view_id_Y;
  public static final int viewIdZ = R.id.view_id_Z;
  /**
   * The Lower prefix stands for a lowercase resource name, so viewIdLowerA maps to view_id_a and
   * not view_id_A. Resource names are case-sensitive, so both ids are separate entries. Mixing the
   * two up compiles without error but points at another view.
   */
  public static final int viewIdLowerA = R.id.view_id_a;
  public static final int viewIdLowerB = R.id.view_id_b;
  public static final int viewIdLowerC = R.id.view_id_c;
  public static final int viewIdLowerD = R.id.view_id_d;
  public static final int viewIdLowerE = R.id.view_id_e;
  public static final int viewIdLowerF = R.id.view_id_f;
  public static final int viewIdLowerG = R.id.view_id_g;
  public static final int viewIdLowerH = R.id.view_id_h;
  public static final int viewIdLowerI = R.id.view_id_i;
  public static final int viewIdLowerJ = R.id.view_id_j;
  public static final int viewIdLowerK = R.id.view_id_k;
  public static final int viewIdLowerL = R.id.view_id_l;
  public static final int viewIdLowerM = R.id.view_id_m;
  public static final int viewIdLowerN = R.id.view_id_n;
  public static final int viewIdLowerO = R.id.view_id_o;
  public static final int viewIdLowerP = R.id.view_id_p;
  public static final int viewIdLowerQ = R.id.view_id_q;
  public static final int viewIdLowerR = R.id.view_id_r;
  public static final int viewIdLowerS = R.id.view_id_s;
  public static final int viewIdLowerT = R.id.view_id_t;
  public static final int viewIdLowerU = R.id.view_id_u;
  public static final int viewIdLowerV = R.id.view_id_v;
  public static final int viewIdLowerW = R.id.view_id_w;
  public static final int viewIdLowerX = R.id.view_id_x;
  public static final int viewIdLowerY = R.id.view_id_y;
  public static final int viewIdLowerZ = R.id.view_id_z;
  /**
   * The digit suffix carries straight over from the resource name, so viewIdA0 maps to view_id_A0.
   * Uppercase letters here have suffixes 0 and 1 only.
   */
  public static final int viewIdA0 = R.id.view_id_A0;
  public static final int viewIdA1 = R.id.view_id_A1;
  public static final int viewIdB0 = R.id.view_id_B0;
  public static final int viewIdB1 = R.id.view_id_B1;
  public static final int viewIdC0 = R.id.view_id_C0;
  public static final int viewIdC1 = R.id.view_id_C1;
  public static final int viewIdD0 = R.id.view_id_D0;
  public static final int viewIdD1 = R.id.view_id_D1;
  public static final int viewIdE0 = R.id.view_id_E0;
  public static final int viewIdE1 = R.id.view_id_E1;
  public static final int viewIdF0 = R.id.view_id_F0;
  public static final int viewIdF1 = R.id.view_id_F1;
  public static final int viewIdG0 = R.id.view_id_G0;
  public static final int viewIdG1 = R.id.view_id_G1;
  public static final int viewIdH0 = R.id.view_id_H0;
  public static final int viewIdH1 = R.id.view_id_H1;
  public static final int viewIdI0 = R.id.view_id_I0;
  public static final int viewIdI1 = R.id.view_id_I1;
  public static final int viewIdJ0 = R.id.view_id_J0;
  public static final int viewIdJ1 = R.id.view_id_J1;
  public static final int viewIdK0 = R.id.view_id_K0;
  public static final int viewIdK1 = R.id.view_id_K1;
  public static final int viewIdL0 = R.id.view_id_L0;
  public static final int viewIdL1 = R.id.view_id_L1;
  public static final int viewIdM0 = R.id.view_id_M0;
  public static final int viewIdM1 = R.id.view_id_M1;
  public static final int viewIdN0 = R.id.view_id_N0;
  public static final int viewIdN1 = R.id.view_id_N1;
  public static final int viewIdO0 = R.id.view_id_O0;
  public static final int viewIdO1 = R.id.view_id_O1;
  public static final int viewIdP0 = R.id.view_id_P0;
  public static final int viewIdP1 = R.id.view_id_P1;
  public static final int viewIdQ0 = R.id.view_id_Q0;
  public static final int viewIdQ1 = R.id.view_id_Q1;
  public static final int viewIdR0 = R.id.view_id_R0;
  public static final int viewIdR1 = R.id.view_id_R1;
  public static final int viewIdS0 = R.id.view_id_S0;
  public static final int viewIdS1 = R.id.view_id_S1;
  public static final int viewIdT0 = R.id.view_id_T0;
  public static final int viewIdT1 = R.id.view_id_T1;
  public static final int viewIdU0 = R.id.view_id_U0;
  public static final int viewIdU1 = R.id.view_id_U1;
  public static final int viewIdV0 = R.id.view_id_V0;
  public static final int viewIdV1 = R.id.view_id_V1;
  public static final int viewIdW0 = R.id.view_id_W0;
  public static final int viewIdW1 = R.id.view_id_W1;
  public static final int viewIdX0 = R.id.view_id_X0;
  public static final int viewIdX1 = R.id.view_id_X1;
  public static final int viewIdY0 = R.id.view_id_Y0;
  public static final int viewIdY1 = R.id.view_id_Y1;
  public static final int viewIdZ0 = R.id.view_id_Z0;
  public static final int viewIdZ1 = R.id.view_id_Z1;
  /**
   * Lowercase names with digits start here. Letters a to r carry suffixes 0 to 2. From s onward
   * they carry only 0 and 1, so a constant such as viewIdLowerS2 does not exist. Adding one
   * requires a matching view_id_s2 resource, or R.id will not compile.
   */
  public static final int viewIdLowerA0 = R.id.view_id_a0;
  public static final int viewIdLowerA1 = R.id.view_id_a1;
  public static final int viewIdLowerA2 = R.id.view_id_a2;
  public static final int viewIdLowerB0 = R.id.view_id_b0;
  public static final int viewIdLowerB1 = R.id.view_id_b1;
  public static final int viewIdLowerB2 = R.id.view_id_b2;
  public static final int viewIdLowerC0 = R.id.view_id_c0;
  public static final int viewIdLowerC1 = R.id.view_id_c1;
  public static final int viewIdLowerC2 = R.id.view_id_c2;
  public static final int viewIdLowerD0 = R.id.view_id_d0;
  public static final int viewIdLowerD1 = R.id.view_id_d1;
  public static final int viewIdLowerD2 = R.id.view_id_d2;
  public static final int viewIdLowerE0 = R.id.view_id_e0;
  public static final int viewIdLowerE1 = R.id.view_id_e1;
  public static final int viewIdLowerE2 = R.id.view_id_e2;
  public static final int viewIdLowerF0 = R.id.view_id_f0;
  public static final int viewIdLowerF1 = R.id.view_id_f1;
  public static final int viewIdLowerF2 = R.id.view_id_f2;
  public static final int viewIdLowerG0 = R.id.view_id_g0;
  public static final int viewIdLowerG1 = R.id.view_id_g1;
  public static final int viewIdLowerG2 = R.id.view_id_g2;
  public static final int viewIdLowerH0 = R.id.view_id_h0;
  public static final int viewIdLowerH1 = R.id.view_id_h1;
  public static final int viewIdLowerH2 = R.id.view_id_h2;
  public static final int viewIdLowerI0 = R.id.view_id_i0;
  public static final int viewIdLowerI1 = R.id.view_id_i1;
  public static final int viewIdLowerI2 = R.id.view_id_i2;
  public static final int viewIdLowerJ0 = R.id.view_id_j0;
  public static final int viewIdLowerJ1 = R.id.view_id_j1;
  public static final int viewIdLowerJ2 = R.id.view_id_j2;
  public static final int viewIdLowerK0 = R.id.view_id_k0;
  public static final int viewIdLowerK1 = R.id.view_id_k1;
  public static final int viewIdLowerK2 = R.id.view_id_k2;
  public static final int viewIdLowerL0 = R.id.view_id_l0;
  public static final int viewIdLowerL1 = R.id.view_id_l1;
  public static final int viewIdLowerL2 = R.id.view_id_l2;
  public static final int viewIdLowerM0 = R.id.view_id_m0;
  public static final int viewIdLowerM1 = R.id.view_id_m1;
  public static final int viewIdLowerM2 = R.id.view_id_m2;
  public static final int viewIdLowerN0 = R.id.view_id_n0;
  public static final int viewIdLowerN1 = R.id.view_id_n1;
  public static final int viewIdLowerN2 = R.id.view_id_n2;
  public static final int viewIdLowerO0 = R.id.view_id_o0;
  public static final int viewIdLowerO1 = R.id.view_id_o1;
  public static final int viewIdLowerO2 = R.id.view_id_o2;
  public static final int viewIdLowerP0 = R.id.view_id_p0;
  public static final int viewIdLowerP1 = R.id.view_id_p1;
  public static final int viewIdLowerP2 = R.id.view_id_p2;
  public static final int viewIdLowerQ0 = R.id.view_id_q0;
  public static final int viewIdLowerQ1 = R.id.view_id_q1;
  public static final int viewIdLowerQ2 = R.id.view_id_q2;
  public static final int viewIdLowerR0 = R.id.view_id_r0;
  public static final int viewIdLowerR1 = R.id.view_id_r1;
  public static final int viewIdLowerR2 = R.id.view_id_r2;
  public static final int viewIdLowerS0 = R.id.view_id_s0;
  public static final int viewIdLowerS1 = R.id.view_id_s1;
  public static final int viewIdLowerT0 = R.id.view_id_t0;
  public static final int viewIdLowerT1 = R.id.view_id_t1;
  public static final int viewIdLowerU0 = R.id.view_id_u0;
  public static final int viewIdLowerU1 = R.id.view_id_u1;
  public static final int viewIdLowerV0 = R.id.view_id_v0;
  public static final int viewIdLowerV1 = R.id.view_id_v1;
  public static final int viewIdLowerW0 = R.id.view_id_w0;
  public static final int viewIdLowerW1 = R.id.view_id_w1;
  public static final int viewIdLowerX0 = R.id.view_id_x0;
  public static final int viewIdLowerX1 = R.id.view_id_x1;
  public static final int viewIdLowerY0 = R.id.view_id_y0;
  public static final int viewIdLowerY1 = R.id.view_id_y1;
  public static final int viewIdLowerZ0 = R.id.view_id_z0;
  public static final int viewIdLowerZ1 = R.id.view_id_z1;
}
