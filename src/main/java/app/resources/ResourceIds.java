/*
 * Holds two kinds of fixed data and computes nothing: named int constants whose values run from 0
 * to 73, and named int arrays of much larger values, all static, so callers read each member by
 * name and never need an instance. The int constants are compile-time constants, so javac copies
 * their values into every class that uses them, while the arrays are built once when this class is
 * initialized and then shared by all readers. Many constants share a value and some arrays share
 * contents, so a value alone never shows which member it came from.
 */
package app.resources;

/**
 * Declaring the class abstract stops a direct `new ResourceIds()` but does not stop subclassing.
 * With no constructor declared, javac supplies a public no-argument one, and a subclass inherits
 * every field, so it can read the fields without the class-name prefix.
 */
public abstract class ResourceIds {
    /**
     * Each int constant here is a compile-time constant, so reading it does not start class
     * initialization, and its value is copied into callers at compile time. After a value here
     * changes, classes compiled earlier keep the old number until they are recompiled, and nothing
     * fails at run time to show the mismatch.
     */
    public static final int ID_A0 = 16;
    public static final int ID_A1 = 39;
    /**
     * ID_A2 has the same value, 1, as ID_H, ID_H1, ID_H5 and many later names. Code that tests `id
     * == ResourceIds.ID_A2` therefore also matches any of those, so comparing values cannot tell
     * the names apart.
     */
    public static final int ID_A2 = 1;
    public static final int ID_A3 = 12;
    /**
     * ID_A4 and ID_B6 are both 7, as are ID_N, ID_Y and ID_s among others. Two of these can't both
     * be case labels in one switch, because javac rejects the duplicate label 7, so such a switch
     * must handle all equal-valued names in a single branch.
     */
    public static final int ID_A4 = 7;
    public static final int ID_A6 = 6;
    public static final int ID_A7 = 42;
    public static final int ID_B0 = 17;
    public static final int ID_B1 = 40;
    public static final int ID_B2 = 2;
    public static final int ID_B3 = 13;
    public static final int ID_B4 = 8;
    public static final int ID_B6 = 7;
    public static final int ID_B7 = 43;
    public static final int ID_C0 = 18;
    public static final int ID_C1 = 41;
    public static final int ID_C3 = 14;
    public static final int ID_C4 = 9;
    /**
     * Zero is the most shared value in this block: ID_C5, ID_G1, ID_G5, ID_H4, ID_I6 and many
     * others hold it. A field that defaults to 0 is indistinguishable from an explicit assignment
     * of any of these names.
     */
    public static final int ID_C5 = 0;
    public static final int ID_C6 = 8;
    public static final int ID_C7 = 44;
    public static final int ID_D0 = 19;
    public static final int ID_D3 = 15;
    public static final int ID_D4 = 10;
    public static final int ID_D6 = 9;
    public static final int ID_D7 = 45;
    public static final int ID_E0 = 20;
    public static final int ID_E3 = 16;
    public static final int ID_E6 = 10;
    public static final int ID_E7 = 46;
    public static final int ID_F0 = 21;
    public static final int ID_F3 = 19;
    public static final int ID_F6 = 12;
    public static final int ID_F7 = 47;
    public static final int ID_G0 = 23;
    /**
     * ID_G1 is 0 while ID_A1, ID_B1 and ID_C1 are 39, 40 and 41, so names that share a suffix do
     * not share a range of values and can't be used to guess one another.
     */
    public static final int ID_G1 = 0;
    public static final int ID_G3 = 20;
    public static final int ID_G5 = 0;
    public static final int ID_G6 = 14;
    public static final int ID_G7 = 48;
    /**
     * ID_H through ID_P take the consecutive values 1 to 9 in letter order. Code that loops from
     * ID_H to ID_P, or subtracts ID_H to get an offset, depends on that spacing holding. ID_I -
     * ID_H is 1, and ID_P - ID_H is 8.
     */
    public static final int ID_H = 1;
    public static final int ID_H1 = 1;
    public static final int ID_H3 = 21;
    public static final int ID_H4 = 0;
    public static final int ID_H5 = 1;
    public static final int ID_H7 = 49;
    public static final int ID_I = 2;
    public static final int ID_I2 = 3;
    public static final int ID_I4 = 1;
    public static final int ID_I5 = 2;
    public static final int ID_I6 = 0;
    public static final int ID_I7 = 50;
    /**
     * ID_J and ID_J2 differ by one (3 and 4), and the same pairing holds for ID_K/ID_K2 (4 and 5)
     * and ID_I/ID_I2 (2 and 3). Any code that leans on this offset breaks if only one member of a
     * pair is changed.
     */
    public static final int ID_J = 3;
    public static final int ID_J1 = 0;
    public static final int ID_J2 = 4;
    public static final int ID_J3 = 0;
    public static final int ID_J5 = 3;
    public static final int ID_J7 = 51;
    public static final int ID_K = 4;
    public static final int ID_K0 = 3;
    public static final int ID_K1 = 1;
    public static final int ID_K2 = 5;
    public static final int ID_K3 = 1;
    public static final int ID_K4 = 0;
    public static final int ID_K5 = 4;
    public static final int ID_K6 = 0;
    public static final int ID_K7 = 52;
    public static final int ID_L = 5;
    public static final int ID_L1 = 2;
    public static final int ID_L3 = 2;
    public static final int ID_L4 = 1;
    public static final int ID_L5 = 5;
    public static final int ID_L6 = 1;
    public static final int ID_L7 = 53;
    public static final int ID_M = 6;
    /**
     * ID_M0 is 0 while ID_K0 and ID_R0 are 3, so the uppercase "…0" names do not form one rising
     * series.
     */
    public static final int ID_M0 = 0;
    public static final int ID_M3 = 3;
    public static final int ID_M5 = 6;
    public static final int ID_M6 = 2;
    public static final int ID_M7 = 54;
    public static final int ID_N = 7;
    public static final int ID_N5 = 7;
    public static final int ID_N6 = 3;
    public static final int ID_N7 = 55;
    public static final int ID_O = 8;
    public static final int ID_O3 = 1;
    public static final int ID_O4 = 0;
    public static final int ID_O5 = 8;
    public static final int ID_O6 = 4;
    public static final int ID_O7 = 56;
    public static final int ID_P = 9;
    public static final int ID_P0 = 0;
    public static final int ID_P3 = 2;
    public static final int ID_P4 = 1;
    public static final int ID_P5 = 9;
    public static final int ID_P6 = 5;
    public static final int ID_P7 = 57;
    public static final int ID_Q0 = 1;
    public static final int ID_Q3 = 3;
    public static final int ID_Q4 = 2;
    public static final int ID_Q6 = 6;
    public static final int ID_Q7 = 58;
    /**
     * ID_R through ID_Z take the consecutive values 0 to 8, in the same letter-order pattern as
     * ID_H to ID_P but starting one lower. ID_S therefore equals ID_H (both 1), and ID_Z equals
     * ID_O (both 8).
     */
    public static final int ID_R = 0;
    public static final int ID_R0 = 3;
    public static final int ID_R3 = 4;
    public static final int ID_R6 = 7;
    /**
     * The uppercase names ending in 7 rise by one per letter from ID_A7 = 42 up to ID_T7 = 61.
     * They continue the lowercase series ID_a7 = 16 through ID_z7 = 41, so one ordered run of
     * numbers covers both alphabets.
     */
    public static final int ID_R7 = 59;
    public static final int ID_S = 1;
    public static final int ID_S0 = 4;
    public static final int ID_S3 = 5;
    public static final int ID_S4 = 0;
    public static final int ID_S5 = 2;
    public static final int ID_S6 = 8;
    public static final int ID_S7 = 60;
    public static final int ID_T = 2;
    public static final int ID_T0 = 5;
    public static final int ID_T3 = 7;
    public static final int ID_T4 = 1;
    public static final int ID_T5 = 3;
    public static final int ID_T6 = 9;
    public static final int ID_T7 = 61;
    public static final int ID_U = 3;
    public static final int ID_U0 = 6;
    public static final int ID_U2 = 0;
    public static final int ID_U3 = 8;
    public static final int ID_U4 = 2;
    public static final int ID_U5 = 4;
    public static final int ID_U6 = 10;
    /**
     * The "…7" series steps from ID_T7 = 61 to ID_U7 = 64 here, and no constant in this class
     * holds 62 or 63. Code that treats the series as gap-free, for example by counting names from
     * the span, would be off by two past this point.
     */
    public static final int ID_U7 = 64;
    public static final int ID_V = 4;
    public static final int ID_V0 = 7;
    public static final int ID_V2 = 1;
    public static final int ID_V3 = 9;
    public static final int ID_V5 = 5;
    public static final int ID_V6 = 11;
    public static final int ID_V7 = 65;
    public static final int ID_W = 5;
    public static final int ID_W0 = 8;
    public static final int ID_W2 = 2;
    public static final int ID_W3 = 10;
    public static final int ID_W5 = 6;
    public static final int ID_W6 = 12;
    public static final int ID_W7 = 66;
    public static final int ID_X = 6;
    public static final int ID_X0 = 9;
    public static final int ID_X4 = 0;
    public static final int ID_X6 = 13;
    public static final int ID_X7 = 67;
    public static final int ID_Y = 7;
    public static final int ID_Y0 = 10;
    public static final int ID_Y3 = 0;
    public static final int ID_Y4 = 1;
    public static final int ID_Y6 = 14;
    public static final int ID_Y7 = 68;
    public static final int ID_Z = 8;
    public static final int ID_Z0 = 11;
    public static final int ID_Z2 = 0;
    public static final int ID_Z3 = 1;
    public static final int ID_Z4 = 2;
    public static final int ID_Z6 = 15;
    public static final int ID_Z7 = 69;
    /**
     * The lowercase names ending in 0 run ID_a0 = 9 through ID_h0 = 16 and then restart with ID_k0
     * = 0 through ID_z0 = 15. So, for example, ID_a0 and ID_t0 are both 9.
     */
    public static final int ID_a0 = 9;
    public static final int ID_a1 = 12;
    public static final int ID_a3 = 1;
    public static final int ID_a4 = 2;
    public static final int ID_a5 = 3;
    public static final int ID_a6 = 0;
    public static final int ID_a7 = 16;
    /**
     * ID_a8 = 70 picks up straight after ID_Z7 = 69, and the run ends at ID_d8 = 73, the largest
     * int constant in the class. The names ending in 8 further down (ID_f8 = 0, ID_g8 = 1, ID_h8 =
     * 2) start again from zero instead of continuing it.
     */
    public static final int ID_a8 = 70;
    public static final int ID_b0 = 10;
    public static final int ID_b1 = 13;
    public static final int ID_b2 = 0;
    public static final int ID_b3 = 2;
    public static final int ID_b4 = 3;
    public static final int ID_b5 = 4;
    public static final int ID_b6 = 1;
    public static final int ID_b7 = 17;
    public static final int ID_b8 = 71;
    public static final int ID_c0 = 11;
    public static final int ID_c1 = 14;
    public static final int ID_c2 = 1;
    public static final int ID_c3 = 3;
    public static final int ID_c4 = 4;
    public static final int ID_c6 = 2;
    public static final int ID_c7 = 18;
    public static final int ID_c8 = 72;
    public static final int ID_d0 = 12;
    public static final int ID_d1 = 15;
    public static final int ID_d3 = 4;
    public static final int ID_d4 = 5;
    public static final int ID_d6 = 3;
    public static final int ID_d7 = 19;
    public static final int ID_d8 = 73;
    public static final int ID_e0 = 13;
    public static final int ID_e1 = 16;
    public static final int ID_e2 = 0;
    public static final int ID_e4 = 6;
    public static final int ID_e6 = 4;
    public static final int ID_e7 = 20;
    public static final int ID_f0 = 14;
    public static final int ID_f1 = 17;
    public static final int ID_f2 = 1;
    public static final int ID_f4 = 7;
    public static final int ID_f6 = 5;
    public static final int ID_f7 = 21;
    /**
     * ID_f8, ID_g8 and ID_h8 are 0, 1 and 2, so they collide with ID_a6, ID_b6 and ID_c6 (0, 1 and
     * 2) and with many other names.
     */
    public static final int ID_f8 = 0;
    public static final int ID_g0 = 15;
    public static final int ID_g1 = 18;
    public static final int ID_g2 = 2;
    public static final int ID_g3 = 0;
    public static final int ID_g4 = 8;
    public static final int ID_g6 = 6;
    public static final int ID_g7 = 22;
    public static final int ID_g8 = 1;
    public static final int ID_h0 = 16;
    public static final int ID_h1 = 19;
    public static final int ID_h2 = 3;
    public static final int ID_h3 = 1;
    public static final int ID_h4 = 9;
    public static final int ID_h6 = 7;
    public static final int ID_h7 = 23;
    public static final int ID_h8 = 2;
    public static final int ID_i1 = 20;
    public static final int ID_i2 = 4;
    public static final int ID_i3 = 2;
    public static final int ID_i6 = 8;
    public static final int ID_i7 = 24;
    public static final int ID_j1 = 21;
    public static final int ID_j2 = 5;
    public static final int ID_j3 = 3;
    public static final int ID_j4 = 0;
    public static final int ID_j6 = 9;
    public static final int ID_j7 = 25;
    /**
     * ID_k0 = 0 starts the second lowercase "…0" run described above, so ID_k0 equals ID_l, ID_w
     * and every other zero-valued name.
     */
    public static final int ID_k0 = 0;
    public static final int ID_k1 = 22;
    public static final int ID_k2 = 6;
    public static final int ID_k3 = 4;
    public static final int ID_k4 = 1;
    public static final int ID_k7 = 26;
    /**
     * ID_l through ID_t take the consecutive values 0 to 8. ID_w, ID_x and ID_y then restart at 0,
     * 1 and 2, so ID_l equals ID_w and ID_n equals ID_y.
     */
    public static final int ID_l = 0;
    public static final int ID_l0 = 1;
    public static final int ID_l1 = 23;
    public static final int ID_l2 = 7;
    public static final int ID_l3 = 5;
    public static final int ID_l4 = 2;
    public static final int ID_l7 = 27;
    public static final int ID_m = 1;
    public static final int ID_m0 = 2;
    public static final int ID_m1 = 24;
    public static final int ID_m2 = 8;
    public static final int ID_m3 = 6;
    public static final int ID_m4 = 3;
    public static final int ID_m7 = 28;
    public static final int ID_n = 2;
    public static final int ID_n0 = 3;
    public static final int ID_n1 = 25;
    public static final int ID_n2 = 9;
    public static final int ID_n4 = 4;
    public static final int ID_n7 = 29;
    public static final int ID_o = 3;
    public static final int ID_o0 = 4;
    public static final int ID_o1 = 26;
    public static final int ID_o2 = 10;
    public static final int ID_o3 = 0;
    public static final int ID_o4 = 5;
    public static final int ID_o7 = 30;
    public static final int ID_p = 4;
    public static final int ID_p0 = 5;
    public static final int ID_p1 = 27;
    public static final int ID_p2 = 11;
    public static final int ID_p3 = 1;
    public static final int ID_p4 = 6;
    public static final int ID_p7 = 31;
    public static final int ID_q = 5;
    public static final int ID_q0 = 6;
    public static final int ID_q1 = 28;
    public static final int ID_q2 = 12;
    public static final int ID_q3 = 2;
    public static final int ID_q4 = 7;
    public static final int ID_q7 = 32;
    public static final int ID_r = 6;
    public static final int ID_r0 = 7;
    public static final int ID_r1 = 29;
    /**
     * ID_r2 = 15 follows ID_q2 = 12, so the lowercase "…2" names are not evenly spaced here; ID_s2
     * = 16 continues from ID_r2.
     */
    public static final int ID_r2 = 15;
    public static final int ID_r3 = 3;
    /**
     * ID_r4 = 11 and ID_s4 = 12 break from the small values the other lowercase "…4" names take,
     * so a range check sized for the rest of that suffix would miss them.
     */
    public static final int ID_r4 = 11;
    public static final int ID_r7 = 33;
    public static final int ID_s = 7;
    public static final int ID_s0 = 8;
    public static final int ID_s1 = 30;
    public static final int ID_s2 = 16;
    public static final int ID_s3 = 4;
    public static final int ID_s4 = 12;
    public static final int ID_s7 = 34;
    public static final int ID_t = 8;
    public static final int ID_t0 = 9;
    public static final int ID_t1 = 31;
    public static final int ID_t3 = 5;
    public static final int ID_t7 = 35;
    public static final int ID_u0 = 10;
    public static final int ID_u1 = 32;
    public static final int ID_u2 = 0;
    public static final int ID_u3 = 6;
    public static final int ID_u4 = 0;
    public static final int ID_u6 = 0;
    public static final int ID_u7 = 36;
    public static final int ID_v0 = 11;
    public static final int ID_v1 = 33;
    public static final int ID_v3 = 7;
    public static final int ID_v4 = 1;
    public static final int ID_v5 = 0;
    public static final int ID_v6 = 1;
    public static final int ID_v7 = 37;
    public static final int ID_w = 0;
    public static final int ID_w0 = 12;
    public static final int ID_w1 = 34;
    public static final int ID_w3 = 8;
    public static final int ID_w4 = 2;
    public static final int ID_w6 = 2;
    public static final int ID_w7 = 38;
    public static final int ID_x = 1;
    public static final int ID_x0 = 13;
    public static final int ID_x1 = 35;
    public static final int ID_x3 = 9;
    public static final int ID_x4 = 3;
    public static final int ID_x6 = 3;
    public static final int ID_x7 = 39;
    public static final int ID_y = 2;
    public static final int ID_y0 = 14;
    public static final int ID_y1 = 36;
    public static final int ID_y3 = 10;
    public static final int ID_y4 = 4;
    public static final int ID_y6 = 4;
    public static final int ID_y7 = 40;
    public static final int ID_z0 = 15;
    public static final int ID_z1 = 37;
    public static final int ID_z2 = 0;
    public static final int ID_z3 = 11;
    public static final int ID_z4 = 6;
    public static final int ID_z5 = 0;
    public static final int ID_z6 = 5;
    /**
     * ID_z7 = 41 ends the lowercase "…7" run, and ID_A7 = 42 earlier in the file continues it, so
     * the field order in the source does not follow the value order.
     */
    public static final int ID_z7 = 41;
    /**
     * From here on each field is an int array. final fixes only the reference, so any class can
     * still overwrite an element, and every reader sees the change because each name refers to one
     * shared array. STYLEABLE_a has 29 elements, valid indices 0 to 28, and index 29 throws
     * ArrayIndexOutOfBoundsException. These arrays are not compile-time constants, so the first
     * read of any of them runs the class initializer, which builds every array field in source
     * order.
     */
    public static final int[] STYLEABLE_a = new int[]{2130903123, 2130903130, 2130903131, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903424, 2130903454, 2130903455, 2130903489, 2130903625, 2130903633, 2130903639, 2130903640, 2130903644, 2130903665, 2130903690, 2130903816, 2130903949, 2130904031, 2130904051, 2130904052, 2130904197, 2130904201, 2130904345, 2130904359};
    /**
     * A one-element array: only index 0 exists, and it holds 16842931. The same value also appears
     * at index 0 of STYLEABLE_S2 and STYLEABLE_V1 and at index 4 of STYLEABLE_o5.
     */
    public static final int[] STYLEABLE_b = new int[]{16842931};
    public static final int[] STYLEABLE_c = new int[]{16843071};
    /**
     * An empty array, with length 0: a for-each loop over it runs zero times, and any index, 0
     * included, throws ArrayIndexOutOfBoundsException. It is a different object from the empty
     * STYLEABLE_z, so `STYLEABLE_d == STYLEABLE_z` is false even though Arrays.equals returns
     * true.
     */
    public static final int[] STYLEABLE_d = new int[0];
    /**
     * STYLEABLE_e begins with the same two values as STYLEABLE_a, but the arrays diverge after
     * that. 2130903625, for example, is at index 3 here and at index 13 in STYLEABLE_a, so an
     * index that is right for one array cannot be reused for the other.
     */
    public static final int[] STYLEABLE_e = new int[]{2130903123, 2130903130, 2130903289, 2130903625, 2130904201, 2130904359};
    public static final int[] STYLEABLE_f = new int[]{2130903520, 2130903672};
    public static final int[] STYLEABLE_g = new int[]{16842994, 2130903199, 2130903202, 2130903805, 2130903806, 2130903944, 2130904134, 2130904142};
    /**
     * STYLEABLE_h holds exactly the same six values, in the same order, as STYLEABLE_m6.
     * Arrays.equals on the two is true, but they are separate objects, so writing into one leaves
     * the other unchanged.
     */
    public static final int[] STYLEABLE_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_i = new int[]{16842960, 16843161};
    /**
     * The value 16843161 sits at index 0 here, at index 1 of STYLEABLE_i and at index 0 of the
     * one-element STYLEABLE_n6. Its position depends on the array, not on the value.
     */
    public static final int[] STYLEABLE_j = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Nine elements, indices 0 to 8. The three smaller values come first, followed by the six
     * values above two billion, and code that indexes it must use this order.
     */
    public static final int[] STYLEABLE_k = new int[]{16842964, 16843919, 16844096, 2130903489, 2130903521, 2130903794, 2130903795, 2130903796, 2130904187};
    public static final int[] STYLEABLE_u = new int[]{2130904178, 2130904179, 2130904183, 2130904184};
    public static final int[] STYLEABLE_v = new int[]{2130903790, 2130903791, 2130903792};
    /**
     * Like STYLEABLE_d, this array is empty; reading `STYLEABLE_z[0]` throws, and
     * `STYLEABLE_z.length` is 0.
     */
    public static final int[] STYLEABLE_z = new int[0];
    public static final int[] STYLEABLE_A = new int[]{16843033, 2130904166, 2130904342, 2130904343};
    public static final int[] STYLEABLE_B = new int[]{16843074, 2130904336, 2130904337, 2130904338};
    public static final int[] STYLEABLE_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * STYLEABLE_D starts with 16842804, as STYLEABLE_C, STYLEABLE_O0, STYLEABLE_R4 and others do,
     * so equal first elements do not mean equal arrays.
     */
    public static final int[] STYLEABLE_D = new int[]{16842804, 2130903116, 2130903117, 2130903118, 2130903119, 2130903120, 2130903467, 2130903468, 2130903469, 2130903470, 2130903472, 2130903473, 2130903474, 2130903475, 2130903493, 2130903555, 2130903591, 2130903600, 2130903719, 2130903798, 2130904251, 2130904306};
    /**
     * This array is long enough that hand-counted indices are easy to get wrong. Loops should stop
     * at `STYLEABLE_E.length` rather than at a typed-in count, and an element inserted in the
     * middle shifts every later index by one.
     */
    public static final int[] STYLEABLE_E = new int[]{16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903081, 2130903088, 2130903089, 2130903090, 2130903091, 2130903114, 2130903171, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194, 2130903204, 2130903205, 2130903233, 2130903244, 2130903302, 2130903303, 2130903304, 2130903306, 2130903307, 2130903308, 2130903309, 2130903334, 2130903336, 2130903358, 2130903392, 2130903444, 2130903449, 2130903450, 2130903457, 2130903462, 2130903480, 2130903481, 2130903485, 2130903486, 2130903488, 2130903639, 2130903658, 2130903801, 2130903802, 2130903803, 2130903804, 2130903807, 2130903808, 2130903809, 2130903810, 2130903811, 2130903812, 2130903813, 2130903814, 2130903815, 2130903979, 2130903980, 2130903981, 2130904030, 2130904032, 2130904059, 2130904061, 2130904062, 2130904063, 2130904097, 2130904102, 2130904104, 2130904105, 2130904153, 2130904154, 2130904213, 2130904274, 2130904276, 2130904277, 2130904278, 2130904280, 2130904281, 2130904282, 2130904283, 2130904294, 2130904295, 2130904363, 2130904364, 2130904366, 2130904367, 2130904425, 2130904459, 2130904460, 2130904461, 2130904462, 2130904463, 2130904464, 2130904465, 2130904466, 2130904467, 2130904468};
    public static final int[] STYLEABLE_F = new int[]{2130903112, 2130903124, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903641, 2130903642, 2130903718, 2130903874, 2130903878, 2130903956, 2130903958, 2130904423, 2130904424};
    public static final int[] STYLEABLE_G = new int[]{16843065, 2130903630, 2130903666, 2130903671, 2130903888, 2130904125, 2130904127, 2130904375, 2130904378, 2130904385};
    public static final int[] STYLEABLE_Q = new int[]{2130903086, 2130903132, 2130903489, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903634, 2130903883, 2130903948, 2130903971, 2130903973, 2130903974, 2130904073};
    public static final int[] STYLEABLE_i0 = new int[]{16843072, 2130903367, 2130903684, 2130904111, 2130904119};
    public static final int[] STYLEABLE_j0 = new int[]{16843039, 16843040, 16843840, 2130903132, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903163, 2130903164, 2130903165, 2130903166, 2130903608, 2130903821, 2130903822, 2130903823, 2130903971, 2130903973, 2130903974, 2130903978, 2130904111, 2130904119, 2130904124};
    public static final int[] STYLEABLE_H0 = new int[]{2130903096};
    public static final int[] STYLEABLE_I0 = new int[]{2130904058, 2130904122};
    public static final int[] STYLEABLE_J0 = new int[]{16843071, 16843072, 2130903208, 2130903209, 2130903210, 2130903212, 2130903213, 2130903214, 2130903383, 2130903384, 2130903386, 2130903387, 2130903389};
    public static final int[] STYLEABLE_L0 = new int[]{2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226};
    public static final int[] STYLEABLE_N0 = new int[]{16843016, 2130903230, 2130903231, 2130903232};
    /**
     * STYLEABLE_O0 holds seven smaller values before its larger ones, so the first larger value,
     * 2130903236, is at index 7.
     */
    public static final int[] STYLEABLE_O0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903236, 2130903237, 2130903241, 2130903242, 2130903245, 2130903246, 2130903247, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903255, 2130903260, 2130903261, 2130903262, 2130903264, 2130903282, 2130903283, 2130903284, 2130903285, 2130903286, 2130903287, 2130903288, 2130903507, 2130903631, 2130903645, 2130903650, 2130904075, 2130904111, 2130904119, 2130904130, 2130904296, 2130904311};
    public static final int[] STYLEABLE_D1 = new int[]{2130903235, 2130903256, 2130903257, 2130903258, 2130904108, 2130904143, 2130904145};
    public static final int[] STYLEABLE_E1 = new int[]{2130903667, 2130903669, 2130903670};
    public static final int[] STYLEABLE_F1 = new int[]{2130903278, 2130903281};
    public static final int[] STYLEABLE_I1 = new int[]{2130903279, 2130903852, 2130904109};
    public static final int[] STYLEABLE_M1 = new int[]{2130903293, 2130903294, 2130903295, 2130903390, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903538, 2130903602, 2130903877, 2130904091, 2130904093, 2130904188, 2130904345, 2130904347, 2130904348, 2130904355, 2130904358, 2130904362};
    public static final int[] STYLEABLE_N1 = new int[]{2130903728, 2130903729};
    public static final int[] STYLEABLE_O1 = new int[]{16843173, 16843551, 16844359, 2130903097, 2130903714};
    public static final int[] STYLEABLE_P1 = new int[]{16843015, 2130903196, 2130903206, 2130903207};
    /**
     * STYLEABLE_Q1, STYLEABLE_R1 and STYLEABLE_T1 share long runs of values but are not
     * interchangeable. Index 1 holds 16842960 in Q1 and T1 but 16842965 in R1, and every later
     * index drifts further apart.
     */
    public static final int[] STYLEABLE_Q1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903101, 2130903104, 2130903152, 2130903153, 2130903154, 2130903228, 2130903372, 2130903373, 2130903466, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903621, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903788, 2130903793, 2130903938, 2130903939, 2130903987, 2130904022, 2130904028, 2130904053, 2130904054, 2130904055, 2130904389, 2130904391, 2130904393, 2130904430};
    /**
     * R1 has a different length from Q1, so a loop bound taken from one of the two overruns or
     * falls short on the other.
     */
    public static final int[] STYLEABLE_R1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903152, 2130903153, 2130903154, 2130903228, 2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903369, 2130903372, 2130903373, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903621, 2130903722, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903788, 2130903789, 2130903793};
    public static final int[] STYLEABLE_S1 = new int[]{2130903375, 2130904027};
    /**
     * T1 matches Q1 over its first thirteen elements and then holds 16843189 and 16843190 at
     * indices 13 and 14, where Q1 holds 16843551 and 16843552.
     */
    public static final int[] STYLEABLE_T1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903101, 2130903104, 2130903152, 2130903153, 2130903154, 2130903228, 2130903368, 2130903372, 2130903373, 2130903443, 2130903466, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903621, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903772, 2130903773, 2130903774, 2130903775, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903788, 2130903793, 2130903938, 2130903939, 2130903987, 2130904022, 2130904028, 2130904055, 2130904176, 2130904391, 2130904393};
    public static final int[] STYLEABLE_U1 = new int[]{2130903713, 2130904186};
    public static final int[] STYLEABLE_V1 = new int[]{16842931, 2130903725, 2130903726, 2130903727, 2130903776, 2130903786, 2130903787};
    public static final int[] STYLEABLE_W1 = new int[]{2130903111, 2130903417, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903425, 2130903426, 2130903427, 2130903885};
    public static final int[] STYLEABLE_X1 = new int[]{2130903109, 2130903110, 2130903151, 2130903301, 2130903471, 2130903607, 2130904152, 2130904317};
    /**
     * The single value 2130903489 is at index 0 here, at index 1 in STYLEABLE_Z1 and at index 2 in
     * STYLEABLE_Q, and it also appears in STYLEABLE_a, STYLEABLE_k, STYLEABLE_d2 and more. A
     * lookup must name the array as well as the value.
     */
    public static final int[] STYLEABLE_Y1 = new int[]{2130903489};
    public static final int[] STYLEABLE_Z1 = new int[]{2130903292, 2130903489, 2130903531, 2130903532, 2130903631, 2130904130, 2130904135};
    /**
     * STYLEABLE_a2 holds two values, and STYLEABLE_t2 further down holds only the first of them,
     * so index 1 exists here but not in STYLEABLE_t2.
     */
    public static final int[] STYLEABLE_a2 = new int[]{2130903155, 2130903156};
    public static final int[] STYLEABLE_d2 = new int[]{16842766, 2130903132, 2130903133, 2130903170, 2130903489, 2130903507, 2130903546, 2130903547, 2130903631, 2130903643, 2130903876, 2130904049, 2130904075, 2130904111, 2130904119, 2130904130, 2130904418};
    public static final int[] STYLEABLE_t2 = new int[]{2130903155};
    public static final int[] STYLEABLE_v2 = new int[]{2130903701, 2130903799};
    public static final int[] STYLEABLE_w2 = new int[]{2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903597, 2130903598};
    public static final int[] STYLEABLE_x2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903590, 2130903599, 2130903600, 2130903601, 2130904399};
    public static final int[] STYLEABLE_y2 = new int[]{16843017, 16843264, 2130903604};
    /**
     * STYLEABLE_C2 has three elements, and STYLEABLE_D2 is the same list without the middle one.
     * 16842961 is therefore at index 2 here but at index 1 in D2.
     */
    public static final int[] STYLEABLE_C2 = new int[]{16842755, 16842960, 16842961};
    public static final int[] STYLEABLE_D2 = new int[]{16842755, 16842961};
    public static final int[] STYLEABLE_E2 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_F2 = new int[]{16843173, 16844052};
    public static final int[] STYLEABLE_G2 = new int[]{2130903099, 2130903167, 2130903189, 2130903391, 2130903412, 2130903659, 2130903660, 2130903661, 2130903662, 2130903969, 2130904077, 2130904078, 2130904088, 2130904432};
    public static final int[] STYLEABLE_H2 = new int[]{2130903821, 2130903822, 2130903823, 2130903971, 2130903973, 2130903974, 2130903976, 2130903978};
    /**
     * STYLEABLE_L2 begins with the same ten-value run that appears, in part, in STYLEABLE_k8,
     * STYLEABLE_M2 and STYLEABLE_O2, but each array starts that run at a different point.
     */
    public static final int[] STYLEABLE_L2 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903416, 2130903606, 2130903938, 2130903940, 2130904389, 2130904391, 2130904393};
    /**
     * STYLEABLE_M2 and STYLEABLE_O2 both have 21 elements and agree on indices 0 to 15. From index
     * 16 on, M2 holds 2130904434 to 2130904438 while O2 holds 2130904433 to 2130904437, so every
     * one of the last five indices gives a value one apart.
     */
    public static final int[] STYLEABLE_M2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903416, 2130903606, 2130903938, 2130903940, 2130904391, 2130904393, 2130904434, 2130904435, 2130904436, 2130904437, 2130904438};
    public static final int[] STYLEABLE_N2 = new int[]{2130903416, 2130903466, 2130903606, 2130903711, 2130903940, 2130903987, 2130903989, 2130903990, 2130903991, 2130903992, 2130904146, 2130904391};
    /**
     * See STYLEABLE_M2 for how this array differs at indices 16 to 20; a mix-up between the two is
     * silent, because the lengths match.
     */
    public static final int[] STYLEABLE_O2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903416, 2130903606, 2130903938, 2130903940, 2130904391, 2130904393, 2130904433, 2130904434, 2130904435, 2130904436, 2130904437};
    public static final int[] STYLEABLE_P2 = new int[]{2130903606, 2130903940, 2130903941, 2130903942, 2130903959, 2130903961, 2130903962, 2130904396, 2130904397, 2130904398, 2130904427, 2130904428, 2130904429};
    public static final int[] STYLEABLE_Q2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903152, 2130903153, 2130903154, 2130903228, 2130903372, 2130903373, 2130903621, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903777, 2130903778, 2130903779, 2130903780, 2130903781, 2130903782, 2130903783, 2130903784, 2130903785, 2130903788, 2130903793, 2130903875, 2130903880, 2130903887, 2130903891};
    public static final int[] STYLEABLE_R2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903455, 2130903460, 2130903881, 2130904128};
    public static final int[] STYLEABLE_S2 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_T2 = new int[]{2130903664, 2130903668, 2130904384};
    /**
     * Two consecutive values, so only indices 0 and 1 are valid.
     */
    public static final int[] STYLEABLE_X2 = new int[]{16843436, 16843437};
    public static final int[] STYLEABLE_Y2 = new int[]{2130903125, 2130903126, 2130903127, 2130903128, 2130903132};
    public static final int[] STYLEABLE_e3 = new int[]{2130903824, 2130903825, 2130903826, 2130903827, 2130903828, 2130903829};
    public static final int[] STYLEABLE_f3 = new int[]{16843296, 16843916, 2130903479, 2130904138, 2130904139, 2130904140, 2130904141};
    public static final int[] STYLEABLE_n3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903132, 2130903133, 2130903400, 2130903489, 2130903644, 2130903646, 2130903647, 2130903648, 2130903651, 2130903652, 2130904075, 2130904111, 2130904119, 2130904189, 2130904190, 2130904360};
    public static final int[] STYLEABLE_I3 = new int[]{16842766, 2130903234, 2130904108, 2130904145};
    /**
     * STYLEABLE_N3 holds 2130904475, which lies 16579172 below Integer.MAX_VALUE (2147483647). Int
     * arithmetic that adds more than that to one of these larger values wraps round to a negative
     * number without any error.
     */
    public static final int[] STYLEABLE_N3 = new int[]{16843277, 2130903132, 2130903430, 2130903431, 2130903432, 2130903433, 2130903955, 2130904060, 2130904473, 2130904474, 2130904475};
    public static final int[] STYLEABLE_X3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903682, 2130903694, 2130903695, 2130903702, 2130903703, 2130903708};
    public static final int[] STYLEABLE_i4 = new int[]{16843237, 2130903211, 2130903236, 2130903238, 2130903239, 2130903240, 2130903241, 2130904075, 2130904111, 2130904119, 2130904180, 2130904189, 2130904190};
    public static final int[] STYLEABLE_t4 = new int[]{16843015, 2130903196, 2130903198, 2130903200, 2130903201, 2130903206, 2130903227, 2130903243, 2130903510, 2130903517, 2130904420};
    public static final int[] STYLEABLE_E4 = new int[]{2130904181, 2130904182};
    public static final int[] STYLEABLE_F4 = new int[]{2130903456, 2130903458, 2130903459, 2130903461, 2130903720};
    /**
     * STYLEABLE_G4 ends with 2130904420, which is the only element of STYLEABLE_q6 and also
     * appears in STYLEABLE_t4 and STYLEABLE_J6.
     */
    public static final int[] STYLEABLE_G4 = new int[]{2130903206, 2130904420};
    public static final int[] STYLEABLE_J4 = new int[]{2130904111, 2130904119};
    public static final int[] STYLEABLE_M4 = new int[]{2130904321, 2130904322, 2130904323, 2130904324, 2130904379, 2130904380, 2130904381};
    /**
     * STYLEABLE_N4 and STYLEABLE_R4 both have three elements and differ only at index 0 (16843958
     * here, 16842804 there), so indices 1 and 2 give the same values in both.
     */
    public static final int[] STYLEABLE_N4 = new int[]{16843958, 16844159, 2130903798};
    public static final int[] STYLEABLE_R4 = new int[]{16842804, 16844159, 2130903798};
    public static final int[] STYLEABLE_V4 = new int[]{2130903132, 2130903280, 2130903712};
    public static final int[] STYLEABLE_W4 = new int[]{2130903817, 2130903819, 2130903948, 2130904198, 2130904346};
    public static final int[] STYLEABLE_c5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_d5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903098, 2130903376, 2130903651, 2130903652, 2130903957, 2130904126, 2130904369};
    public static final int[] STYLEABLE_e5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904048, 2130904191};
    public static final int[] STYLEABLE_f5 = new int[]{2130903892, 2130903893, 2130903894, 2130903895, 2130903896, 2130903897};
    public static final int[] STYLEABLE_g5 = new int[]{2130903101, 2130903104, 2130903466, 2130903937, 2130903939, 2130903987, 2130904053, 2130904054, 2130904055, 2130904391};
    public static final int[] STYLEABLE_h5 = new int[]{2130903960, 2130903963};
    public static final int[] STYLEABLE_i5 = new int[]{2130903107, 2130903413, 2130903722, 2130903898, 2130903938, 2130904131};
    public static final int[] STYLEABLE_j5 = new int[]{2130903434, 2130903723};
    public static final int[] STYLEABLE_k5 = new int[]{2130904248, 2130904249, 2130904250};
    public static final int[] STYLEABLE_l5 = new int[]{16843093, 16843097, 16843173, 2130903820, 2130904111};
    public static final int[] STYLEABLE_m5 = new int[]{2130903079, 2130903132, 2130903489, 2130903680, 2130903681, 2130903686, 2130903687, 2130903691, 2130903692, 2130903693, 2130903705, 2130903706, 2130903707, 2130903708, 2130903717, 2130903882};
    public static final int[] STYLEABLE_n5 = new int[]{2130903624, 2130903689, 2130903884, 2130903971, 2130903976, 2130903978, 2130904111, 2130904119};
    public static final int[] STYLEABLE_o5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903173, 2130903458, 2130903459, 2130903477, 2130903489, 2130903624, 2130903681, 2130903683, 2130903685, 2130903686, 2130903687, 2130903688, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903704, 2130903706, 2130903708, 2130903709, 2130903882, 2130904111, 2130904119, 2130904192, 2130904193, 2130904194, 2130904195, 2130904370};
    public static final int[] STYLEABLE_p5 = new int[]{2130903277, 2130904247};
    /**
     * STYLEABLE_q5 has only values of the larger kind, so none of its elements appear in the
     * arrays that hold only smaller values, such as STYLEABLE_C2.
     */
    public static final int[] STYLEABLE_q5 = new int[]{2130903113, 2130903463, 2130903464, 2130903465, 2130903797, 2130903871, 2130903879, 2130903943, 2130903953, 2130903965, 2130904076, 2130904161, 2130904162, 2130904163, 2130904164, 2130904165, 2130904371, 2130904372, 2130904373};
    public static final int[] STYLEABLE_r5 = new int[]{16843126, 16843465, 2130903968};
    public static final int[] STYLEABLE_s5 = new int[]{2130904177};
    public static final int[] STYLEABLE_t5 = new int[]{16842972, 16843551, 2130903764, 2130903938, 2130904430};
    public static final int[] STYLEABLE_u5 = new int[]{2130903852};
    public static final int[] STYLEABLE_w5 = new int[]{2130903889, 2130904422};
    public static final int[] STYLEABLE_x5 = new int[]{2130903970, 2130903977};
    /**
     * STYLEABLE_y5 begins with 16842948, the same first value as STYLEABLE_Q1, STYLEABLE_R1,
     * STYLEABLE_T1 and STYLEABLE_Q2, and then differs from all of them.
     */
    public static final int[] STYLEABLE_y5 = new int[]{16842948, 16842987, 16842993, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903724, 2130904074, 2130904151, 2130904167};
    public static final int[] STYLEABLE_A5 = new int[]{2130903674};
    public static final int[] STYLEABLE_B5 = new int[]{2130903162};
    public static final int[] STYLEABLE_D5 = new int[]{16842804, 16843087, 16843088, 2130903132, 2130903435, 2130903437, 2130903489, 2130903603, 2130903632, 2130903948, 2130904189, 2130904190, 2130904344};
    /**
     * STYLEABLE_E5 and STYLEABLE_D5 both open with 16842804 and then 16843087 in second or fourth
     * place, so parallel code written for one must be rechecked index by index before it is reused
     * on the other.
     */
    public static final int[] STYLEABLE_E5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903102, 2130903103, 2130903115, 2130903122, 2130903132, 2130903282, 2130903366, 2130903436, 2130903609, 2130903624, 2130903632, 2130903653, 2130903721, 2130904056, 2130904057, 2130904094, 2130904095, 2130904096, 2130904196, 2130904205, 2130904419, 2130904431};
    public static final int[] STYLEABLE_F5 = new int[]{2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405};
    public static final int[] STYLEABLE_Q5 = new int[]{2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130904111, 2130904119, 2130904189, 2130904190};
    public static final int[] STYLEABLE_R5 = new int[]{16843039, 16843040, 16843840, 2130903132, 2130903157, 2130903394, 2130904111, 2130904119};
    public static final int[] STYLEABLE_X5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903622, 2130903623, 2130903715, 2130903716, 2130903890, 2130904318, 2130904319, 2130904320, 2130904325, 2130904326, 2130904327, 2130904331, 2130904332, 2130904333, 2130904334, 2130904335, 2130904339, 2130904340, 2130904341, 2130904375, 2130904376, 2130904377, 2130904382, 2130904383, 2130904384};
    public static final int[] STYLEABLE_Y5 = new int[]{2130904148, 2130904149, 2130904150};
    public static final int[] STYLEABLE_Z5 = new int[]{16843039, 2130903077, 2130903105, 2130903129, 2130903132, 2130903133, 2130903489, 2130903872, 2130904111, 2130904119};
    public static final int[] STYLEABLE_k6 = new int[]{16842930, 16843126, 16843131, 16843362, 2130904031};
    public static final int[] STYLEABLE_l6 = new int[]{16842960, 2130903374};
    /**
     * STYLEABLE_m6 is an element-by-element copy of STYLEABLE_h held in its own array object. A
     * change made through either name affects only that array.
     */
    public static final int[] STYLEABLE_m6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * A one-element array holding 16843161, the same value that is at index 0 of STYLEABLE_j.
     */
    public static final int[] STYLEABLE_n6 = new int[]{16843161};
    public static final int[] STYLEABLE_o6 = new int[]{2130903438};
    public static final int[] STYLEABLE_p6 = new int[]{16843044, 16843045, 16843074, 2130904133, 2130904160, 2130904209, 2130904210, 2130904214, 2130904328, 2130904329, 2130904330, 2130904374, 2130904386, 2130904387};
    /**
     * One element, 2130904420, the same as index 1 of STYLEABLE_G4.
     */
    public static final int[] STYLEABLE_q6 = new int[]{2130904420};
    public static final int[] STYLEABLE_r6 = new int[]{16842754, 16842994, 16843087};
    public static final int[] STYLEABLE_s6 = new int[]{2130904217, 2130904218, 2130904219, 2130904220, 2130904221, 2130904222, 2130904223, 2130904224, 2130904225, 2130904226, 2130904227, 2130904228, 2130904229, 2130904231, 2130904232, 2130904233, 2130904234, 2130904235, 2130904236, 2130904237, 2130904238, 2130904239, 2130904241, 2130904242, 2130904244, 2130904245, 2130904246};
    public static final int[] STYLEABLE_t6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903591, 2130903600, 2130904251, 2130904306};
    public static final int[] STYLEABLE_H6 = new int[]{2130904301};
    /**
     * STYLEABLE_J6 is one of the longest lists here. As with STYLEABLE_E, derive bounds from
     * `length`, because one added or removed element moves every index after it.
     */
    public static final int[] STYLEABLE_J6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903414, 2130903415, 2130903497, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903511, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516, 2130903518, 2130903519, 2130903522, 2130903626, 2130903627, 2130903628, 2130903629, 2130903635, 2130903636, 2130903637, 2130903638, 2130903982, 2130903983, 2130903984, 2130903985, 2130903986, 2130904024, 2130904025, 2130904026, 2130904045, 2130904046, 2130904047, 2130904111, 2130904119, 2130904169, 2130904170, 2130904171, 2130904172, 2130904173, 2130904174, 2130904175, 2130904202, 2130904203, 2130904204};
    public static final int[] STYLEABLE_e8 = new int[]{16842804, 2130903505, 2130903506};
    public static final int[] STYLEABLE_i8 = new int[]{16842927, 16843072, 2130903197, 2130903290, 2130903291, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903816, 2130903818, 2130903873, 2130903882, 2130903946, 2130903947, 2130904031, 2130904197, 2130904199, 2130904200, 2130904345, 2130904349, 2130904350, 2130904351, 2130904352, 2130904353, 2130904354, 2130904356, 2130904357};
    public static final int[] STYLEABLE_j8 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903132, 2130904129};
    public static final int[] STYLEABLE_k8 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904389};
    public static final int[] STYLEABLE_l8 = new int[]{16842960, 2130903121, 2130903370, 2130903371, 2130903483, 2130903723, 2130903935, 2130903987, 2130904168, 2130904390, 2130904392};
    public static final int[] STYLEABLE_m8 = new int[]{2130903374, 2130904069, 2130904070, 2130904071, 2130904072};
    public static final int[] STYLEABLE_n8 = new int[]{16842752, 16842970, 2130903972, 2130903975, 2130904316};
    public static final int[] STYLEABLE_o8 = new int[]{16842964, 2130903132, 2130903133};
    /**
     * A one-element array whose single value matches index 0 of STYLEABLE_Q1, STYLEABLE_R1,
     * STYLEABLE_T1, STYLEABLE_Q2 and STYLEABLE_y5.
     */
    public static final int[] STYLEABLE_p8 = new int[]{16842948};
    /**
     * The last array initializer to run. The JVM finishes all of the class's static initialization
     * before any thread can use a static field, so code reading any array here sees it fully
     * built, this one included.
     */
    public static final int[] STYLEABLE_q8 = new int[]{16842960, 16842994, 16842995};
}
