/*
 * Builds a fixed 1169-byte array at run time from expected hash values instead of holding the
 * bytes directly. A starts from an all-zero buffer and settles one index at a time, in ascending
 * order. For each index it tries a short run of candidate values and keeps the first one for which
 * sha1_32 over the whole buffer returns the expected 32-bit value. sha1_32 is the only helper, and
 * it digests every byte on each call, so each check depends on all earlier indices already being
 * settled and all later ones still being zero. Nothing is cached, so every call to A repeats all
 * the hashing and returns a new array.
 */
package com.faceunity.beautycontrolview;

import java.security.MessageDigest;

/**
 * Has no fields and only static methods, so calls share no state. Each call to A works on its own
 * local buffer, which the caller receives and owns.
 */
public class authpack {
    // First four bytes of the SHA-1 digest as a big-endian int, or 0 if hashing fails.
    public static int sha1_32(byte[] b)
    {
        // The try covers both the algorithm lookup and the digest, so a failure in either lands in
        // the catch below rather than propagating to A.
        try {
            // A new MessageDigest is obtained on every call, so no digest state carries over
            // between checks and concurrent callers each get their own instance. digest(b) hashes
            // the full array, not only the bytes A has set so far. For the 1169-byte buffer, SHA-1
            // padding makes that 19 blocks of 64 bytes per call, because 1169 + 9 = 1178 exceeds
            // 18 × 64 = 1152.
            byte[] tmp = MessageDigest.getInstance("SHA1").digest(b);
            // Each byte is masked with 0xff so a negative byte does not sign-extend into the
            // higher fields. For a digest starting 0x80 0x01 0x02 0x03 the result is 0x80010203,
            // which as an int is -2147417597; this is why many of A's expected values are
            // negative. The four shifted fields never overlap, so adding them gives the same
            // result as OR-ing them.
            return ((tmp[0]&0xff) << 24) + ((tmp[1]&0xff) << 16) + ((tmp[2]&0xff) << 8) + ((tmp[3]&0xff) << 0);
        } catch (Exception e) {
            // Any failure, such as the algorithm name being unavailable, yields 0. A loop in A
            // whose expected value is nonzero then never breaks and leaves its index at the last
            // candidate it tried.
            return 0;
        }
    }

    // Rebuilds the buffer byte by byte: each position is tried over a small range
    // until the hash of the whole buffer matches the expected value.
    public static byte[] A()
    {
        // The length is part of every hash, because each digest covers indices 0 to 1168. Changing
        // the size changes what sha1_32 returns at every step, and no loop below would then reach
        // its expected value. Java zero-fills new arrays, which gives every step a known all-zero
        // tail after the index being tried.
        byte[] b = new byte[1169];

        // Index 0 tries the 8 values -45 through -38. A byte counter is enough here because the
        // exclusive bound -37 fits in a byte, so the test eventually fails if nothing matches.
        for (byte i = -45; i < -37; i++)
        {
            // The value is written before the check, so the hash sees the candidate in place. If
            // no candidate matches, b[0] keeps -38, the last value tried, and every later step
            // hashes that value.
            b[0] = i;
            // break keeps the first matching candidate. Only 32 bits of SHA-1 are compared, so a
            // different candidate earlier in the range that happened to give the same 32 bits
            // would win instead; for any single try the odds of that are about one in four
            // billion.
            if (sha1_32(b) == 896612345) break;
        }



        // Index 1 tries 11 values, -109 through -99. Its expected value was fixed with b[0]
        // already settled, so this loop can only match if the previous loop stopped on the
        // intended value. One miss therefore makes every later step miss as well.
        for (byte i = -109; i < -98; i++)
        {
            b[1] = i;
            if (sha1_32(b) == -690540970) break;
        }



        // Index 2 ranges over 25 positive values, 88 to 112. Spans differ per index, and a step
        // costs at most its span in full-buffer digests, here 25 × 19 blocks.
        for (byte i = 88; i < 113; i++)
        {
            b[2] = i;
            if (sha1_32(b) == 872875958) break;
        }



        // Index 3 tries 24 values, 99 to 122. At this point 1165 of the 1169 bytes are still zero,
        // and those zeros are part of the value being compared.
        for (byte i = 99; i < 123; i++)
        {
            b[3] = i;
            if (sha1_32(b) == -1247528513) break;
        }



        // Index 4 needs candidates up to 127, the byte maximum. With a byte counter the test i <
        // 128 could never fail, because incrementing 127 wraps to -128, so the loop would cycle
        // forever on a miss. An int counter avoids that and is narrowed when stored. Here the span
        // is 121 to 127, 7 values.
        for (int i = 121; i < 128; i++)
        {
            // The narrowing cast loses nothing, because every candidate in this loop lies between
            // 121 and 127.
            b[4] = (byte) i;
            if (sha1_32(b) == 1813839654) break;
        }



        // Only 3 candidates, -49 to -47, are tried for index 5. A narrow span keeps the worst case
        // for this step at 3 digests.
        for (byte i = -49; i < -46; i++)
        {
            b[5] = i;
            if (sha1_32(b) == -1668414906) break;
        }



        // Index 6 tries 4 values, -118 to -115. A miss leaves -115 here.
        for (byte i = -118; i < -114; i++)
        {
            b[6] = i;
            if (sha1_32(b) == 2074687803) break;
        }



        // Index 7 tries 11 values, -59 through -49.
        for (byte i = -59; i < -48; i++)
        {
            b[7] = i;
            if (sha1_32(b) == -414597883) break;
        }



        // Index 8 tries 21 values, -111 through -91, so up to 21 digests of the whole buffer.
        for (byte i = -111; i < -90; i++)
        {
            b[8] = i;
            if (sha1_32(b) == 1801027213) break;
        }



        // Index 9 tries 16 values, -126 through -111. The byte counter starts near the bottom of
        // the byte range but only counts up, so it cannot wrap.
        for (byte i = -126; i < -110; i++)
        {
            b[9] = i;
            if (sha1_32(b) == 1151327452) break;
        }



        // Index 10 tries 21 values, -34 through -14.
        for (byte i = -34; i < -13; i++)
        {
            b[10] = i;
            if (sha1_32(b) == -1135422030) break;
        }



        for (byte i = -100; i < -91; i++)
        {
            b[11] = i;
            if (sha1_32(b) == 648595191) break;
        }



        // Index 12 tries 15 values, -71 through -57.
        for (byte i = -71; i < -56; i++)
        {
            b[12] = i;
            if (sha1_32(b) == 1859363094) break;
        }



        // Index 13 tries 18 positive values, 56 through 73.
        for (byte i = 56; i < 74; i++)
        {
            b[13] = i;
            if (sha1_32(b) == -518977137) break;
        }



        for (byte i = -47; i < -28; i++)
        {
            b[14] = i;
            if (sha1_32(b) == -1732325250) break;
        }



        for (byte i = 103; i < 109; i++)
        {
            b[15] = i;
            if (sha1_32(b) == -838205471) break;
        }



        // Index 16 tries 15 values, -94 through -80.
        for (byte i = -94; i < -79; i++)
        {
            b[16] = i;
            if (sha1_32(b) == -1967527992) break;
        }



        for (byte i = 55; i < 76; i++)
        {
            b[17] = i;
            if (sha1_32(b) == -893217762) break;
        }



        for (byte i = 56; i < 75; i++)
        {
            b[18] = i;
            if (sha1_32(b) == -1967644365) break;
        }



        for (byte i = 82; i < 92; i++)
        {
            b[19] = i;
            if (sha1_32(b) == -365914412) break;
        }



        for (byte i = -13; i < -6; i++)
        {
            b[20] = i;
            if (sha1_32(b) == 565848174) break;
        }



        // Index 21 tries the 17 values 0 through 16. The slot already holds 0 before the loop, but
        // the first pass writes 0 anyway, so zero is tried like any other candidate and is kept
        // only if it matches.
        for (byte i = 0; i < 17; i++)
        {
            b[21] = i;
            if (sha1_32(b) == -1108311937) break;
        }



        for (byte i = -41; i < -25; i++)
        {
            b[22] = i;
            if (sha1_32(b) == 2109521545) break;
        }



        for (byte i = 76; i < 92; i++)
        {
            b[23] = i;
            if (sha1_32(b) == 1058609156) break;
        }



        for (byte i = -33; i < -13; i++)
        {
            b[24] = i;
            if (sha1_32(b) == -155000190) break;
        }



        for (byte i = 29; i < 44; i++)
        {
            b[25] = i;
            if (sha1_32(b) == 1928255326) break;
        }



        // Index 26 starts at -128, the byte minimum, which a byte counter handles because it only
        // increments. The 4 candidates are -128 to -125.
        for (byte i = -128; i < -124; i++)
        {
            b[26] = i;
            if (sha1_32(b) == -22867457) break;
        }



        for (byte i = -68; i < -53; i++)
        {
            b[27] = i;
            if (sha1_32(b) == -1563337272) break;
        }



        // Index 28 reaches 127, so it uses the int counter for the reason given at index 4. It
        // tries 10 values, 118 to 127.
        for (int i = 118; i < 128; i++)
        {
            b[28] = (byte) i;
            if (sha1_32(b) == 172143883) break;
        }



        for (byte i = -84; i < -64; i++)
        {
            b[29] = i;
            if (sha1_32(b) == -1948908037) break;
        }



        for (byte i = 100; i < 115; i++)
        {
            b[30] = i;
            if (sha1_32(b) == 1955777150) break;
        }



        for (byte i = 32; i < 41; i++)
        {
            b[31] = i;
            if (sha1_32(b) == -86983496) break;
        }



        // Index 32 tries 22 values, 64 through 85.
        for (byte i = 64; i < 86; i++)
        {
            b[32] = i;
            if (sha1_32(b) == 695787324) break;
        }



        for (byte i = -124; i < -120; i++)
        {
            b[33] = i;
            if (sha1_32(b) == -517168139) break;
        }



        for (byte i = 38; i < 53; i++)
        {
            b[34] = i;
            if (sha1_32(b) == 716657132) break;
        }



        // Index 35 is one of the spans that crosses zero. It tries 21 values from -6 through 14,
        // with 0 as the seventh candidate.
        for (byte i = -6; i < 15; i++)
        {
            b[35] = i;
            if (sha1_32(b) == 1811498205) break;
        }



        for (byte i = -53; i < -38; i++)
        {
            b[36] = i;
            if (sha1_32(b) == -448761627) break;
        }



        for (byte i = -77; i < -52; i++)
        {
            b[37] = i;
            if (sha1_32(b) == 1402664473) break;
        }



        for (byte i = 105; i < 117; i++)
        {
            b[38] = i;
            if (sha1_32(b) == -1178576414) break;
        }



        for (byte i = 12; i < 23; i++)
        {
            b[39] = i;
            if (sha1_32(b) == 1128662564) break;
        }



        // Index 40 tries 26 values, -117 through -92, one of the wider spans in the early part of
        // the buffer.
        for (byte i = -117; i < -91; i++)
        {
            b[40] = i;
            if (sha1_32(b) == 1938284219) break;
        }



        for (byte i = 77; i < 88; i++)
        {
            b[41] = i;
            if (sha1_32(b) == -1240402672) break;
        }



        for (byte i = 108; i < 119; i++)
        {
            b[42] = i;
            if (sha1_32(b) == 1353520149) break;
        }



        for (byte i = -57; i < -37; i++)
        {
            b[43] = i;
            if (sha1_32(b) == 1732087768) break;
        }



        // Index 44 tries 6 values, -74 through -69.
        for (byte i = -74; i < -68; i++)
        {
            b[44] = i;
            if (sha1_32(b) == 1576130779) break;
        }



        for (byte i = 83; i < 101; i++)
        {
            b[45] = i;
            if (sha1_32(b) == 1799106264) break;
        }



        for (byte i = 100; i < 111; i++)
        {
            b[46] = i;
            if (sha1_32(b) == 1662927162) break;
        }



        for (byte i = -10; i < 8; i++)
        {
            b[47] = i;
            if (sha1_32(b) == -2052847979) break;
        }



        // Index 48 uses an int counter to reach 127 without wrapping. It tries 17 values, 111
        // through 127.
        for (int i = 111; i < 128; i++)
        {
            b[48] = (byte) i;
            if (sha1_32(b) == 1534928248) break;
        }



        for (byte i = -74; i < -67; i++)
        {
            b[49] = i;
            if (sha1_32(b) == 1169039491) break;
        }



        for (byte i = 88; i < 99; i++)
        {
            b[50] = i;
            if (sha1_32(b) == 325317675) break;
        }



        for (byte i = -59; i < -41; i++)
        {
            b[51] = i;
            if (sha1_32(b) == 198333092) break;
        }



        // Index 52 tries 13 values, 26 through 38.
        for (byte i = 26; i < 39; i++)
        {
            b[52] = i;
            if (sha1_32(b) == -1418509063) break;
        }



        for (byte i = -63; i < -37; i++)
        {
            b[53] = i;
            if (sha1_32(b) == -1515576705) break;
        }



        for (byte i = 32; i < 41; i++)
        {
            b[54] = i;
            if (sha1_32(b) == -1542115146) break;
        }



        for (byte i = -128; i < -108; i++)
        {
            b[55] = i;
            if (sha1_32(b) == 177055965) break;
        }



        // Index 56 uses an int counter for the top of the byte range and tries the 6 values 122
        // through 127.
        for (int i = 122; i < 128; i++)
        {
            b[56] = (byte) i;
            if (sha1_32(b) == 1323332378) break;
        }



        for (byte i = -77; i < -61; i++)
        {
            b[57] = i;
            if (sha1_32(b) == 2118592216) break;
        }



        for (byte i = -32; i < -22; i++)
        {
            b[58] = i;
            if (sha1_32(b) == 2049901691) break;
        }



        for (byte i = 56; i < 82; i++)
        {
            b[59] = i;
            if (sha1_32(b) == -1766849955) break;
        }



        // Index 60 tries 15 values, -24 through -10.
        for (byte i = -24; i < -9; i++)
        {
            b[60] = i;
            if (sha1_32(b) == -885349188) break;
        }



        for (byte i = 63; i < 85; i++)
        {
            b[61] = i;
            if (sha1_32(b) == 763546160) break;
        }



        for (byte i = 66; i < 84; i++)
        {
            b[62] = i;
            if (sha1_32(b) == -692204189) break;
        }



        for (byte i = -104; i < -88; i++)
        {
            b[63] = i;
            if (sha1_32(b) == -1441271656) break;
        }



        // Index 64 tries 17 values, -108 through -92.
        for (byte i = -108; i < -91; i++)
        {
            b[64] = i;
            if (sha1_32(b) == 1362572552) break;
        }



        for (byte i = 36; i < 48; i++)
        {
            b[65] = i;
            if (sha1_32(b) == 1912160938) break;
        }



        for (byte i = -107; i < -89; i++)
        {
            b[66] = i;
            if (sha1_32(b) == -1691479272) break;
        }



        for (byte i = 5; i < 15; i++)
        {
            b[67] = i;
            if (sha1_32(b) == -1307521630) break;
        }



        for (byte i = -119; i < -101; i++)
        {
            b[68] = i;
            if (sha1_32(b) == 1980572221) break;
        }



        for (byte i = -20; i < -2; i++)
        {
            b[69] = i;
            if (sha1_32(b) == 1769705737) break;
        }



        // Index 70 tries 27 values, -70 through -44. Up to 27 digests are spent here, each over
        // all 1169 bytes, including the 1098 still-zero bytes after this index.
        for (byte i = -70; i < -43; i++)
        {
            b[70] = i;
            if (sha1_32(b) == 213279856) break;
        }



        for (byte i = 79; i < 91; i++)
        {
            b[71] = i;
            if (sha1_32(b) == -651400940) break;
        }



        // Index 72 tries only 3 values, -80 through -78.
        for (byte i = -80; i < -77; i++)
        {
            b[72] = i;
            if (sha1_32(b) == -80736068) break;
        }



        for (byte i = -106; i < -91; i++)
        {
            b[73] = i;
            if (sha1_32(b) == 750591785) break;
        }



        for (byte i = -50; i < -30; i++)
        {
            b[74] = i;
            if (sha1_32(b) == -196444452) break;
        }



        // Index 75 starts at the byte minimum and tries 11 values, -128 through -118.
        for (byte i = -128; i < -117; i++)
        {
            b[75] = i;
            if (sha1_32(b) == 443879674) break;
        }



        for (byte i = -101; i < -85; i++)
        {
            b[76] = i;
            if (sha1_32(b) == 540985798) break;
        }



        for (byte i = 43; i < 64; i++)
        {
            b[77] = i;
            if (sha1_32(b) == -1447714571) break;
        }



        // Index 78 tries 3 values, -83 through -81.
        for (byte i = -83; i < -80; i++)
        {
            b[78] = i;
            if (sha1_32(b) == -931521935) break;
        }



        for (byte i = -12; i < 3; i++)
        {
            b[79] = i;
            if (sha1_32(b) == -1168131377) break;
        }



        for (byte i = 37; i < 53; i++)
        {
            b[80] = i;
            if (sha1_32(b) == 1274751607) break;
        }



        for (byte i = -103; i < -76; i++)
        {
            b[81] = i;
            if (sha1_32(b) == -472681022) break;
        }



        // Index 82 needs the int counter to include 127 and tries 18 values, 110 through 127.
        for (int i = 110; i < 128; i++)
        {
            b[82] = (byte) i;
            if (sha1_32(b) == -1176429603) break;
        }



        for (byte i = -97; i < -94; i++)
        {
            b[83] = i;
            if (sha1_32(b) == 2101827672) break;
        }



        for (byte i = 15; i < 26; i++)
        {
            b[84] = i;
            if (sha1_32(b) == -232938816) break;
        }



        // Index 85 tries 24 values, 51 through 74.
        for (byte i = 51; i < 75; i++)
        {
            b[85] = i;
            if (sha1_32(b) == -443268102) break;
        }



        for (byte i = 71; i < 95; i++)
        {
            b[86] = i;
            if (sha1_32(b) == 647419009) break;
        }



        for (byte i = -52; i < -36; i++)
        {
            b[87] = i;
            if (sha1_32(b) == 628996851) break;
        }



        for (byte i = 22; i < 40; i++)
        {
            b[88] = i;
            if (sha1_32(b) == 659000909) break;
        }



        for (byte i = 57; i < 64; i++)
        {
            b[89] = i;
            if (sha1_32(b) == -125766649) break;
        }



        // Index 90 tries 14 values, -26 through -13.
        for (byte i = -26; i < -12; i++)
        {
            b[90] = i;
            if (sha1_32(b) == 1630273996) break;
        }



        for (byte i = 40; i < 56; i++)
        {
            b[91] = i;
            if (sha1_32(b) == -335762076) break;
        }



        for (byte i = -116; i < -102; i++)
        {
            b[92] = i;
            if (sha1_32(b) == 1268188039) break;
        }



        for (byte i = 45; i < 64; i++)
        {
            b[93] = i;
            if (sha1_32(b) == 221207968) break;
        }



        for (byte i = -96; i < -77; i++)
        {
            b[94] = i;
            if (sha1_32(b) == -167285475) break;
        }



        // Index 95 tries 20 values, 90 through 109.
        for (byte i = 90; i < 110; i++)
        {
            b[95] = i;
            if (sha1_32(b) == -2106843801) break;
        }



        for (byte i = -95; i < -86; i++)
        {
            b[96] = i;
            if (sha1_32(b) == 367719261) break;
        }



        for (byte i = 116; i < 125; i++)
        {
            b[97] = i;
            if (sha1_32(b) == 1197264408) break;
        }



        // Index 98 has just 2 candidates, -48 and -47. A miss leaves -47.
        for (byte i = -48; i < -46; i++)
        {
            b[98] = i;
            if (sha1_32(b) == 1298180081) break;
        }



        for (byte i = -103; i < -88; i++)
        {
            b[99] = i;
            if (sha1_32(b) == 1768298358) break;
        }



        // Index 100 tries 30 values, 61 through 90, among the widest spans in the method.
        for (byte i = 61; i < 91; i++)
        {
            b[100] = i;
            if (sha1_32(b) == -716463004) break;
        }



        for (byte i = -11; i < 15; i++)
        {
            b[101] = i;
            if (sha1_32(b) == -716463004) break;
        }



        for (byte i = -64; i < -43; i++)
        {
            b[102] = i;
            if (sha1_32(b) == -1195461351) break;
        }



        for (byte i = -73; i < -52; i++)
        {
            b[103] = i;
            if (sha1_32(b) == -1067321250) break;
        }



        // Index 104 crosses zero and tries 9 values, -3 through 5.
        for (byte i = -3; i < 6; i++)
        {
            b[104] = i;
            if (sha1_32(b) == 458767508) break;
        }



        for (byte i = 110; i < 120; i++)
        {
            b[105] = i;
            if (sha1_32(b) == 1753614904) break;
        }



        for (byte i = 91; i < 113; i++)
        {
            b[106] = i;
            if (sha1_32(b) == 1169404060) break;
        }



        for (byte i = -105; i < -90; i++)
        {
            b[107] = i;
            if (sha1_32(b) == -637109826) break;
        }



        for (byte i = -30; i < -15; i++)
        {
            b[108] = i;
            if (sha1_32(b) == -1013112218) break;
        }



        for (byte i = -102; i < -88; i++)
        {
            b[109] = i;
            if (sha1_32(b) == -824478923) break;
        }



        // Index 110 tries 17 values, -116 through -100.
        for (byte i = -116; i < -99; i++)
        {
            b[110] = i;
            if (sha1_32(b) == -415038618) break;
        }



        for (byte i = 79; i < 95; i++)
        {
            b[111] = i;
            if (sha1_32(b) == 1392405099) break;
        }



        for (byte i = -103; i < -78; i++)
        {
            b[112] = i;
            if (sha1_32(b) == -44534229) break;
        }



        for (byte i = 43; i < 67; i++)
        {
            b[113] = i;
            if (sha1_32(b) == 1970996818) break;
        }



        for (byte i = 64; i < 75; i++)
        {
            b[114] = i;
            if (sha1_32(b) == -911570900) break;
        }



        // Index 115 tries 19 values, -88 through -70.
        for (byte i = -88; i < -69; i++)
        {
            b[115] = i;
            if (sha1_32(b) == -2133612274) break;
        }



        for (byte i = 93; i < 112; i++)
        {
            b[116] = i;
            if (sha1_32(b) == 1965485759) break;
        }



        for (byte i = -105; i < -102; i++)
        {
            b[117] = i;
            if (sha1_32(b) == -2136865818) break;
        }



        for (byte i = -120; i < -99; i++)
        {
            b[118] = i;
            if (sha1_32(b) == -1344579538) break;
        }



        for (byte i = -22; i < -17; i++)
        {
            b[119] = i;
            if (sha1_32(b) == -1121330214) break;
        }



        // Index 120 tries 23 values from -19 through 3, crossing zero.
        for (byte i = -19; i < 4; i++)
        {
            b[120] = i;
            if (sha1_32(b) == -356691014) break;
        }



        for (byte i = -125; i < -111; i++)
        {
            b[121] = i;
            if (sha1_32(b) == 1615808083) break;
        }



        for (byte i = -37; i < -8; i++)
        {
            b[122] = i;
            if (sha1_32(b) == -836901546) break;
        }



        for (byte i = -93; i < -80; i++)
        {
            b[123] = i;
            if (sha1_32(b) == 1108213431) break;
        }



        for (byte i = 29; i < 46; i++)
        {
            b[124] = i;
            if (sha1_32(b) == -2130956620) break;
        }



        // Index 125 includes 127, so its counter is an int. It tries 13 values, 115 through 127.
        for (int i = 115; i < 128; i++)
        {
            b[125] = (byte) i;
            if (sha1_32(b) == -210960699) break;
        }



        for (byte i = 91; i < 98; i++)
        {
            b[126] = i;
            if (sha1_32(b) == 1587239679) break;
        }



        // Index 127 tries 4 values, 72 through 75.
        for (byte i = 72; i < 76; i++)
        {
            b[127] = i;
            if (sha1_32(b) == -2030659029) break;
        }



        for (byte i = 54; i < 72; i++)
        {
            b[128] = i;
            if (sha1_32(b) == 798421795) break;
        }



        for (byte i = -118; i < -111; i++)
        {
            b[129] = i;
            if (sha1_32(b) == 175583462) break;
        }



        // Index 130 tries 12 values, 70 through 81.
        for (byte i = 70; i < 82; i++)
        {
            b[130] = i;
            if (sha1_32(b) == 1904029132) break;
        }



        for (byte i = 42; i < 68; i++)
        {
            b[131] = i;
            if (sha1_32(b) == -1132231874) break;
        }



        for (byte i = 42; i < 60; i++)
        {
            b[132] = i;
            if (sha1_32(b) == -505116340) break;
        }



        for (byte i = 1; i < 19; i++)
        {
            b[133] = i;
            if (sha1_32(b) == 1798695830) break;
        }



        for (byte i = -104; i < -96; i++)
        {
            b[134] = i;
            if (sha1_32(b) == -833611774) break;
        }



        // Index 135 tries 20 values, -127 through -108.
        for (byte i = -127; i < -107; i++)
        {
            b[135] = i;
            if (sha1_32(b) == 1203753324) break;
        }



        for (byte i = 35; i < 58; i++)
        {
            b[136] = i;
            if (sha1_32(b) == 866490587) break;
        }



        for (byte i = -19; i < -1; i++)
        {
            b[137] = i;
            if (sha1_32(b) == 1774401717) break;
        }



        for (byte i = -18; i < -7; i++)
        {
            b[138] = i;
            if (sha1_32(b) == 2134080479) break;
        }



        for (byte i = 67; i < 79; i++)
        {
            b[139] = i;
            if (sha1_32(b) == -129274860) break;
        }



        for (byte i = -48; i < -36; i++)
        {
            b[140] = i;
            if (sha1_32(b) == -1191449818) break;
        }



        // Index 141 tries 27 values, 63 through 89.
        for (byte i = 63; i < 90; i++)
        {
            b[141] = i;
            if (sha1_32(b) == 2010499637) break;
        }



        for (byte i = 27; i < 50; i++)
        {
            b[142] = i;
            if (sha1_32(b) == -198975503) break;
        }



        // Index 143 tries 28 values, 87 through 114.
        for (byte i = 87; i < 115; i++)
        {
            b[143] = i;
            if (sha1_32(b) == -1677357526) break;
        }



        for (byte i = 53; i < 73; i++)
        {
            b[144] = i;
            if (sha1_32(b) == -1945900953) break;
        }



        for (byte i = -11; i < 6; i++)
        {
            b[145] = i;
            if (sha1_32(b) == -1856804853) break;
        }



        // Index 146 tries 9 values, -120 through -112.
        for (byte i = -120; i < -111; i++)
        {
            b[146] = i;
            if (sha1_32(b) == -104204520) break;
        }



        for (byte i = -55; i < -44; i++)
        {
            b[147] = i;
            if (sha1_32(b) == -167712983) break;
        }



        for (byte i = 28; i < 48; i++)
        {
            b[148] = i;
            if (sha1_32(b) == 723387659) break;
        }



        for (byte i = -64; i < -46; i++)
        {
            b[149] = i;
            if (sha1_32(b) == 938573608) break;
        }



        // Index 150 tries 17 values, 48 through 64.
        for (byte i = 48; i < 65; i++)
        {
            b[150] = i;
            if (sha1_32(b) == 365473185) break;
        }



        for (byte i = 84; i < 100; i++)
        {
            b[151] = i;
            if (sha1_32(b) == 43267246) break;
        }



        for (byte i = -15; i < 4; i++)
        {
            b[152] = i;
            if (sha1_32(b) == 248128398) break;
        }



        for (byte i = -41; i < -23; i++)
        {
            b[153] = i;
            if (sha1_32(b) == 1576774249) break;
        }



        for (byte i = -31; i < -4; i++)
        {
            b[154] = i;
            if (sha1_32(b) == -1281292208) break;
        }



        // Index 155 tries 9 values, -24 through -16.
        for (byte i = -24; i < -15; i++)
        {
            b[155] = i;
            if (sha1_32(b) == -858188914) break;
        }



        for (byte i = -96; i < -71; i++)
        {
            b[156] = i;
            if (sha1_32(b) == -1533570969) break;
        }



        for (byte i = 28; i < 52; i++)
        {
            b[157] = i;
            if (sha1_32(b) == -468590414) break;
        }



        for (byte i = 41; i < 57; i++)
        {
            b[158] = i;
            if (sha1_32(b) == -405429741) break;
        }



        for (byte i = -63; i < -52; i++)
        {
            b[159] = i;
            if (sha1_32(b) == -20424828) break;
        }



        // Index 160 tries 18 values, -45 through -28.
        for (byte i = -45; i < -27; i++)
        {
            b[160] = i;
            if (sha1_32(b) == -1633869300) break;
        }



        for (byte i = -70; i < -53; i++)
        {
            b[161] = i;
            if (sha1_32(b) == -1948183791) break;
        }



        for (byte i = -25; i < -14; i++)
        {
            b[162] = i;
            if (sha1_32(b) == 1889718274) break;
        }



        for (byte i = -15; i < -3; i++)
        {
            b[163] = i;
            if (sha1_32(b) == -601631050) break;
        }



        for (byte i = -66; i < -46; i++)
        {
            b[164] = i;
            if (sha1_32(b) == -1993750788) break;
        }



        // Index 165 tries 24 values, -88 through -65.
        for (byte i = -88; i < -64; i++)
        {
            b[165] = i;
            if (sha1_32(b) == -1346172382) break;
        }



        for (byte i = 51; i < 65; i++)
        {
            b[166] = i;
            if (sha1_32(b) == -811832985) break;
        }



        for (byte i = 96; i < 112; i++)
        {
            b[167] = i;
            if (sha1_32(b) == -712095125) break;
        }



        for (byte i = -82; i < -66; i++)
        {
            b[168] = i;
            if (sha1_32(b) == -1934592702) break;
        }



        for (byte i = -36; i < -16; i++)
        {
            b[169] = i;
            if (sha1_32(b) == 738198848) break;
        }



        // Index 170 tries 14 values, 8 through 21.
        for (byte i = 8; i < 22; i++)
        {
            b[170] = i;
            if (sha1_32(b) == 1995089240) break;
        }



        for (byte i = 55; i < 71; i++)
        {
            b[171] = i;
            if (sha1_32(b) == 1259127283) break;
        }



        for (byte i = 31; i < 41; i++)
        {
            b[172] = i;
            if (sha1_32(b) == 1808994781) break;
        }



        for (byte i = 34; i < 50; i++)
        {
            b[173] = i;
            if (sha1_32(b) == 1547953257) break;
        }



        for (byte i = 102; i < 120; i++)
        {
            b[174] = i;
            if (sha1_32(b) == 311754356) break;
        }



        // Index 175 tries 15 values, 48 through 62.
        for (byte i = 48; i < 63; i++)
        {
            b[175] = i;
            if (sha1_32(b) == 587612425) break;
        }



        for (byte i = 40; i < 57; i++)
        {
            b[176] = i;
            if (sha1_32(b) == 301589007) break;
        }



        for (byte i = 40; i < 53; i++)
        {
            b[177] = i;
            if (sha1_32(b) == 619046235) break;
        }



        for (byte i = 39; i < 50; i++)
        {
            b[178] = i;
            if (sha1_32(b) == -171585997) break;
        }



        for (byte i = -41; i < -29; i++)
        {
            b[179] = i;
            if (sha1_32(b) == -1395322102) break;
        }



        for (byte i = -9; i < 14; i++)
        {
            b[180] = i;
            if (sha1_32(b) == -887080575) break;
        }



        // Index 181 uses the int counter for a span ending at 127 and tries 5 values, 123 through
        // 127.
        for (int i = 123; i < 128; i++)
        {
            b[181] = (byte) i;
            if (sha1_32(b) == -1138143154) break;
        }



        // Index 182 tries the 17 values 0 through 16. As at index 21, the first pass rewrites the
        // zero that was already there.
        for (byte i = 0; i < 17; i++)
        {
            b[182] = i;
            if (sha1_32(b) == 589976914) break;
        }



        for (byte i = -87; i < -67; i++)
        {
            b[183] = i;
            if (sha1_32(b) == 533093838) break;
        }



        for (byte i = -34; i < -29; i++)
        {
            b[184] = i;
            if (sha1_32(b) == -1729096537) break;
        }



        for (byte i = 61; i < 83; i++)
        {
            b[185] = i;
            if (sha1_32(b) == 306495199) break;
        }



        // Index 186 tries 11 values, 110 through 120.
        for (byte i = 110; i < 121; i++)
        {
            b[186] = i;
            if (sha1_32(b) == -1075849188) break;
        }



        for (byte i = -128; i < -111; i++)
        {
            b[187] = i;
            if (sha1_32(b) == -501944287) break;
        }



        for (byte i = -71; i < -50; i++)
        {
            b[188] = i;
            if (sha1_32(b) == -1130371300) break;
        }



        for (byte i = 61; i < 74; i++)
        {
            b[189] = i;
            if (sha1_32(b) == 198246586) break;
        }



        // Index 190 tries 14 values, -53 through -40.
        for (byte i = -53; i < -39; i++)
        {
            b[190] = i;
            if (sha1_32(b) == -59201419) break;
        }



        for (byte i = -50; i < -34; i++)
        {
            b[191] = i;
            if (sha1_32(b) == 373217244) break;
        }



        for (byte i = 57; i < 76; i++)
        {
            b[192] = i;
            if (sha1_32(b) == 1270532464) break;
        }



        for (byte i = -21; i < -1; i++)
        {
            b[193] = i;
            if (sha1_32(b) == 326640757) break;
        }



        for (byte i = 45; i < 70; i++)
        {
            b[194] = i;
            if (sha1_32(b) == 441250519) break;
        }



        // Index 195 tries 12 values, -103 through -92.
        for (byte i = -103; i < -91; i++)
        {
            b[195] = i;
            if (sha1_32(b) == 1582632592) break;
        }



        for (byte i = -57; i < -46; i++)
        {
            b[196] = i;
            if (sha1_32(b) == -1802058334) break;
        }



        for (byte i = -73; i < -50; i++)
        {
            b[197] = i;
            if (sha1_32(b) == 1986505415) break;
        }



        for (byte i = 18; i < 34; i++)
        {
            b[198] = i;
            if (sha1_32(b) == -969675011) break;
        }



        for (byte i = 89; i < 115; i++)
        {
            b[199] = i;
            if (sha1_32(b) == 297645442) break;
        }



        // Index 200 tries 28 values, 93 through 120.
        for (byte i = 93; i < 121; i++)
        {
            b[200] = i;
            if (sha1_32(b) == 146925658) break;
        }



        for (byte i = 100; i < 111; i++)
        {
            b[201] = i;
            if (sha1_32(b) == 1596783229) break;
        }



        for (byte i = 75; i < 87; i++)
        {
            b[202] = i;
            if (sha1_32(b) == -2126618434) break;
        }



        for (byte i = -86; i < -78; i++)
        {
            b[203] = i;
            if (sha1_32(b) == -1802945624) break;
        }



        for (byte i = -116; i < -97; i++)
        {
            b[204] = i;
            if (sha1_32(b) == -1762760550) break;
        }



        // Index 205 has 2 candidates, -64 and -63.
        for (byte i = -64; i < -62; i++)
        {
            b[205] = i;
            if (sha1_32(b) == -47929081) break;
        }



        for (byte i = 85; i < 113; i++)
        {
            b[206] = i;
            if (sha1_32(b) == -1584891473) break;
        }



        for (byte i = -67; i < -57; i++)
        {
            b[207] = i;
            if (sha1_32(b) == 1236686279) break;
        }



        for (byte i = -23; i < -4; i++)
        {
            b[208] = i;
            if (sha1_32(b) == 654053267) break;
        }



        for (byte i = -28; i < -7; i++)
        {
            b[209] = i;
            if (sha1_32(b) == 38913715) break;
        }



        // Index 210 tops out at 126, so the exclusive bound 127 fits in a byte and a byte counter
        // still ends the loop. It tries 22 values, 105 through 126. Only spans that must include
        // 127 itself switch to an int counter.
        for (byte i = 105; i < 127; i++)
        {
            b[210] = i;
            if (sha1_32(b) == -2066825072) break;
        }



        // Index 211 has 2 candidates, 36 and 37.
        for (byte i = 36; i < 38; i++)
        {
            b[211] = i;
            if (sha1_32(b) == 1694438501) break;
        }



        for (byte i = -111; i < -89; i++)
        {
            b[212] = i;
            if (sha1_32(b) == -2117111590) break;
        }



        for (byte i = -13; i < 7; i++)
        {
            b[213] = i;
            if (sha1_32(b) == -1641673468) break;
        }



        for (byte i = -70; i < -42; i++)
        {
            b[214] = i;
            if (sha1_32(b) == 1730942060) break;
        }



        // Index 215 tries 12 values, -63 through -52.
        for (byte i = -63; i < -51; i++)
        {
            b[215] = i;
            if (sha1_32(b) == 577166065) break;
        }



        for (byte i = -88; i < -65; i++)
        {
            b[216] = i;
            if (sha1_32(b) == 1114639235) break;
        }



        for (byte i = -74; i < -50; i++)
        {
            b[217] = i;
            if (sha1_32(b) == -1349156290) break;
        }



        for (byte i = 56; i < 74; i++)
        {
            b[218] = i;
            if (sha1_32(b) == 419929887) break;
        }



        for (byte i = -70; i < -52; i++)
        {
            b[219] = i;
            if (sha1_32(b) == -609839137) break;
        }



        // Index 220 tries 17 values, -116 through -100.
        for (byte i = -116; i < -99; i++)
        {
            b[220] = i;
            if (sha1_32(b) == -1784881707) break;
        }



        for (byte i = 101; i < 112; i++)
        {
            b[221] = i;
            if (sha1_32(b) == 1184708679) break;
        }



        for (byte i = -15; i < 4; i++)
        {
            b[222] = i;
            if (sha1_32(b) == -1556112282) break;
        }



        for (byte i = -104; i < -93; i++)
        {
            b[223] = i;
            if (sha1_32(b) == -1849662972) break;
        }



        for (byte i = 90; i < 115; i++)
        {
            b[224] = i;
            if (sha1_32(b) == 995613482) break;
        }



        // Index 225 tries 13 values, 26 through 38.
        for (byte i = 26; i < 39; i++)
        {
            b[225] = i;
            if (sha1_32(b) == 1909938387) break;
        }



        for (byte i = -62; i < -48; i++)
        {
            b[226] = i;
            if (sha1_32(b) == -1187499941) break;
        }



        for (byte i = -112; i < -96; i++)
        {
            b[227] = i;
            if (sha1_32(b) == -735289441) break;
        }



        for (byte i = 24; i < 37; i++)
        {
            b[228] = i;
            if (sha1_32(b) == -2033088211) break;
        }



        for (byte i = -47; i < -26; i++)
        {
            b[229] = i;
            if (sha1_32(b) == 470967928) break;
        }



        // Index 230 tries 23 values, 77 through 99.
        for (byte i = 77; i < 100; i++)
        {
            b[230] = i;
            if (sha1_32(b) == -549196615) break;
        }



        for (byte i = 39; i < 69; i++)
        {
            b[231] = i;
            if (sha1_32(b) == -1577305868) break;
        }



        for (byte i = -103; i < -84; i++)
        {
            b[232] = i;
            if (sha1_32(b) == 1400976146) break;
        }



        for (byte i = -50; i < -36; i++)
        {
            b[233] = i;
            if (sha1_32(b) == 1665222900) break;
        }



        for (byte i = -8; i < 9; i++)
        {
            b[234] = i;
            if (sha1_32(b) == -767472074) break;
        }



        // Index 235 tries 7 values, 115 through 121. This stays short of 127, so a byte counter is
        // enough.
        for (byte i = 115; i < 122; i++)
        {
            b[235] = i;
            if (sha1_32(b) == -1895680809) break;
        }



        for (byte i = -116; i < -96; i++)
        {
            b[236] = i;
            if (sha1_32(b) == 1792029596) break;
        }



        for (byte i = -29; i < -5; i++)
        {
            b[237] = i;
            if (sha1_32(b) == -784944928) break;
        }



        for (byte i = 26; i < 43; i++)
        {
            b[238] = i;
            if (sha1_32(b) == 1152142201) break;
        }



        for (byte i = 100; i < 114; i++)
        {
            b[239] = i;
            if (sha1_32(b) == -882916203) break;
        }



        // Index 240 tries 22 values, 96 through 117.
        for (byte i = 96; i < 118; i++)
        {
            b[240] = i;
            if (sha1_32(b) == -1656630945) break;
        }



        for (byte i = 79; i < 101; i++)
        {
            b[241] = i;
            if (sha1_32(b) == 2087680862) break;
        }



        for (byte i = -66; i < -46; i++)
        {
            b[242] = i;
            if (sha1_32(b) == -1350173537) break;
        }



        for (byte i = 101; i < 121; i++)
        {
            b[243] = i;
            if (sha1_32(b) == -476040872) break;
        }



        for (byte i = -45; i < -34; i++)
        {
            b[244] = i;
            if (sha1_32(b) == -1110750146) break;
        }



        // Index 245 tries 28 values, -84 through -57.
        for (byte i = -84; i < -56; i++)
        {
            b[245] = i;
            if (sha1_32(b) == -265021663) break;
        }



        for (byte i = 12; i < 29; i++)
        {
            b[246] = i;
            if (sha1_32(b) == -1348690217) break;
        }



        // Index 247 tries the 14 values 0 through 13.
        for (byte i = 0; i < 14; i++)
        {
            b[247] = i;
            if (sha1_32(b) == -97317794) break;
        }



        for (byte i = 79; i < 104; i++)
        {
            b[248] = i;
            if (sha1_32(b) == -177194608) break;
        }



        for (byte i = -27; i < -17; i++)
        {
            b[249] = i;
            if (sha1_32(b) == 1566269177) break;
        }



        for (byte i = -52; i < -37; i++)
        {
            b[250] = i;
            if (sha1_32(b) == -255649738) break;
        }



        // Index 251 starts at the byte minimum and tries 8 values, -128 through -121.
        for (byte i = -128; i < -120; i++)
        {
            b[251] = i;
            if (sha1_32(b) == -1539736956) break;
        }



        for (byte i = 78; i < 91; i++)
        {
            b[252] = i;
            if (sha1_32(b) == 145299733) break;
        }



        for (byte i = 88; i < 114; i++)
        {
            b[253] = i;
            if (sha1_32(b) == 2141975063) break;
        }



        for (byte i = -59; i < -43; i++)
        {
            b[254] = i;
            if (sha1_32(b) == 511128800) break;
        }



        // Index 255 needs 127 in its span and uses the int counter to try 21 values, 107 through
        // 127.
        for (int i = 107; i < 128; i++)
        {
            b[255] = (byte) i;
            if (sha1_32(b) == -1164350050) break;
        }



        // Index 256 tries the 8 values 0 through 7.
        for (byte i = 0; i < 8; i++)
        {
            b[256] = i;
            if (sha1_32(b) == 1218617381) break;
        }



        for (byte i = 102; i < 123; i++)
        {
            b[257] = i;
            if (sha1_32(b) == 1368414307) break;
        }



        for (byte i = -128; i < -117; i++)
        {
            b[258] = i;
            if (sha1_32(b) == 948904456) break;
        }



        for (byte i = -128; i < -120; i++)
        {
            b[259] = i;
            if (sha1_32(b) == -1792456860) break;
        }



        // Index 260 tries 14 values, -66 through -53.
        for (byte i = -66; i < -52; i++)
        {
            b[260] = i;
            if (sha1_32(b) == -1317235354) break;
        }



        for (byte i = 9; i < 35; i++)
        {
            b[261] = i;
            if (sha1_32(b) == -1965454500) break;
        }



        for (byte i = -34; i < -20; i++)
        {
            b[262] = i;
            if (sha1_32(b) == 1778648095) break;
        }



        for (byte i = 20; i < 34; i++)
        {
            b[263] = i;
            if (sha1_32(b) == 355462957) break;
        }



        // Index 264 has one of the widest spans in the method, 31 values from -20 through 10
        // across zero. Up to 31 full-buffer digests may run here.
        for (byte i = -20; i < 11; i++)
        {
            b[264] = i;
            if (sha1_32(b) == -1348185708) break;
        }



        for (byte i = -74; i < -51; i++)
        {
            b[265] = i;
            if (sha1_32(b) == -1960470340) break;
        }



        for (byte i = 10; i < 27; i++)
        {
            b[266] = i;
            if (sha1_32(b) == 191549890) break;
        }



        for (byte i = 33; i < 44; i++)
        {
            b[267] = i;
            if (sha1_32(b) == -1504458469) break;
        }



        for (byte i = -121; i < -110; i++)
        {
            b[268] = i;
            if (sha1_32(b) == 506722312) break;
        }



        for (byte i = -45; i < -25; i++)
        {
            b[269] = i;
            if (sha1_32(b) == 1801145964) break;
        }



        // Index 270 tries 23 values, 81 through 103.
        for (byte i = 81; i < 104; i++)
        {
            b[270] = i;
            if (sha1_32(b) == -354098565) break;
        }



        for (byte i = -3; i < 4; i++)
        {
            b[271] = i;
            if (sha1_32(b) == -1701111868) break;
        }



        for (byte i = -5; i < 13; i++)
        {
            b[272] = i;
            if (sha1_32(b) == 618955496) break;
        }



        for (byte i = 16; i < 29; i++)
        {
            b[273] = i;
            if (sha1_32(b) == -1176911919) break;
        }



        for (byte i = -66; i < -45; i++)
        {
            b[274] = i;
            if (sha1_32(b) == 2027787426) break;
        }



        // Index 275 tries 16 values, 73 through 88.
        for (byte i = 73; i < 89; i++)
        {
            b[275] = i;
            if (sha1_32(b) == -2039295246) break;
        }



        for (byte i = -119; i < -109; i++)
        {
            b[276] = i;
            if (sha1_32(b) == -806948653) break;
        }



        for (byte i = 110; i < 121; i++)
        {
            b[277] = i;
            if (sha1_32(b) == -2046435423) break;
        }



        for (byte i = -78; i < -63; i++)
        {
            b[278] = i;
            if (sha1_32(b) == 1291107604) break;
        }



        for (byte i = -103; i < -90; i++)
        {
            b[279] = i;
            if (sha1_32(b) == -717186167) break;
        }



        // Index 280 tries 19 values, 99 through 117.
        for (byte i = 99; i < 118; i++)
        {
            b[280] = i;
            if (sha1_32(b) == -373977084) break;
        }



        for (byte i = 85; i < 105; i++)
        {
            b[281] = i;
            if (sha1_32(b) == -581544041) break;
        }



        // Index 282 has 2 candidates, -89 and -88.
        for (byte i = -89; i < -87; i++)
        {
            b[282] = i;
            if (sha1_32(b) == -321404642) break;
        }



        for (byte i = 107; i < 112; i++)
        {
            b[283] = i;
            if (sha1_32(b) == -1089486625) break;
        }



        for (byte i = -128; i < -115; i++)
        {
            b[284] = i;
            if (sha1_32(b) == -423205990) break;
        }



        for (byte i = -45; i < -25; i++)
        {
            b[285] = i;
            if (sha1_32(b) == -534842398) break;
        }



        // Index 286 tries 5 values, 3 through 7.
        for (byte i = 3; i < 8; i++)
        {
            b[286] = i;
            if (sha1_32(b) == -466098926) break;
        }



        for (byte i = 71; i < 92; i++)
        {
            b[287] = i;
            if (sha1_32(b) == -270560127) break;
        }



        for (byte i = 66; i < 75; i++)
        {
            b[288] = i;
            if (sha1_32(b) == -515764620) break;
        }



        for (byte i = -33; i < -8; i++)
        {
            b[289] = i;
            if (sha1_32(b) == 2071776859) break;
        }



        // Index 290 tries 17 values, -22 through -6.
        for (byte i = -22; i < -5; i++)
        {
            b[290] = i;
            if (sha1_32(b) == -756239947) break;
        }



        for (byte i = -77; i < -50; i++)
        {
            b[291] = i;
            if (sha1_32(b) == 1910556452) break;
        }



        for (byte i = -91; i < -76; i++)
        {
            b[292] = i;
            if (sha1_32(b) == 1555979791) break;
        }



        for (byte i = -61; i < -51; i++)
        {
            b[293] = i;
            if (sha1_32(b) == 1742218035) break;
        }



        for (byte i = 19; i < 26; i++)
        {
            b[294] = i;
            if (sha1_32(b) == -441196057) break;
        }



        // Index 295 tries 9 values, 73 through 81.
        for (byte i = 73; i < 82; i++)
        {
            b[295] = i;
            if (sha1_32(b) == -570833544) break;
        }



        for (byte i = 53; i < 65; i++)
        {
            b[296] = i;
            if (sha1_32(b) == -2112068618) break;
        }



        for (byte i = 75; i < 87; i++)
        {
            b[297] = i;
            if (sha1_32(b) == -1495517447) break;
        }



        for (byte i = 109; i < 121; i++)
        {
            b[298] = i;
            if (sha1_32(b) == 1899761209) break;
        }



        for (byte i = -64; i < -59; i++)
        {
            b[299] = i;
            if (sha1_32(b) == -1548560466) break;
        }



        // Index 300 tries 15 values, 98 through 112.
        for (byte i = 98; i < 113; i++)
        {
            b[300] = i;
            if (sha1_32(b) == 588044385) break;
        }



        for (byte i = -56; i < -44; i++)
        {
            b[301] = i;
            if (sha1_32(b) == 2065633040) break;
        }



        for (byte i = -11; i < 14; i++)
        {
            b[302] = i;
            if (sha1_32(b) == 53005995) break;
        }



        for (byte i = 7; i < 22; i++)
        {
            b[303] = i;
            if (sha1_32(b) == 1802384403) break;
        }



        for (byte i = 99; i < 121; i++)
        {
            b[304] = i;
            if (sha1_32(b) == -1255482860) break;
        }



        // Index 305 tries 13 values, 79 through 91.
        for (byte i = 79; i < 92; i++)
        {
            b[305] = i;
            if (sha1_32(b) == -1991258205) break;
        }



        for (byte i = -37; i < -18; i++)
        {
            b[306] = i;
            if (sha1_32(b) == -1989662854) break;
        }



        for (byte i = -38; i < -18; i++)
        {
            b[307] = i;
            if (sha1_32(b) == 734698517) break;
        }



        for (byte i = -116; i < -110; i++)
        {
            b[308] = i;
            if (sha1_32(b) == 1881342259) break;
        }



        // Index 309 has a single candidate, -128, so the body runs once. The slot ends at -128
        // whether or not the hash check succeeds, and break changes nothing.
        for (byte i = -128; i < -127; i++)
        {
            b[309] = i;
            if (sha1_32(b) == -461450548) break;
        }



        // Index 310 uses the int counter for a span ending at 127 and tries 11 values, 117 through
        // 127.
        for (int i = 117; i < 128; i++)
        {
            b[310] = (byte) i;
            if (sha1_32(b) == -796244170) break;
        }



        for (byte i = 42; i < 65; i++)
        {
            b[311] = i;
            if (sha1_32(b) == -1220824229) break;
        }



        for (byte i = -128; i < -121; i++)
        {
            b[312] = i;
            if (sha1_32(b) == 1758412087) break;
        }



        for (byte i = -2; i < 19; i++)
        {
            b[313] = i;
            if (sha1_32(b) == -1625794096) break;
        }



        for (byte i = -92; i < -74; i++)
        {
            b[314] = i;
            if (sha1_32(b) == 529854520) break;
        }



        // Index 315 tries 15 values, -114 through -100.
        for (byte i = -114; i < -99; i++)
        {
            b[315] = i;
            if (sha1_32(b) == -1115087322) break;
        }



        for (byte i = 53; i < 73; i++)
        {
            b[316] = i;
            if (sha1_32(b) == -1082589175) break;
        }



        for (byte i = -62; i < -49; i++)
        {
            b[317] = i;
            if (sha1_32(b) == -39061561) break;
        }



        for (byte i = -4; i < 22; i++)
        {
            b[318] = i;
            if (sha1_32(b) == 1781491956) break;
        }



        for (byte i = -20; i < -12; i++)
        {
            b[319] = i;
            if (sha1_32(b) == 881007962) break;
        }



        // Index 320 tries 15 values, 23 through 37.
        for (byte i = 23; i < 38; i++)
        {
            b[320] = i;
            if (sha1_32(b) == -747885275) break;
        }



        for (byte i = 4; i < 25; i++)
        {
            b[321] = i;
            if (sha1_32(b) == 393118008) break;
        }



        for (byte i = 1; i < 15; i++)
        {
            b[322] = i;
            if (sha1_32(b) == -364137471) break;
        }



        for (byte i = -103; i < -92; i++)
        {
            b[323] = i;
            if (sha1_32(b) == -731870304) break;
        }



        for (byte i = 14; i < 39; i++)
        {
            b[324] = i;
            if (sha1_32(b) == 89301776) break;
        }



        // Index 325 tries 14 values, -72 through -59.
        for (byte i = -72; i < -58; i++)
        {
            b[325] = i;
            if (sha1_32(b) == -1262016550) break;
        }



        for (byte i = -8; i < 10; i++)
        {
            b[326] = i;
            if (sha1_32(b) == -1558981415) break;
        }



        for (byte i = 35; i < 56; i++)
        {
            b[327] = i;
            if (sha1_32(b) == -979886884) break;
        }



        for (byte i = -105; i < -91; i++)
        {
            b[328] = i;
            if (sha1_32(b) == -1561137810) break;
        }



        for (byte i = -23; i < -18; i++)
        {
            b[329] = i;
            if (sha1_32(b) == 1184689975) break;
        }



        for (byte i = -7; i < 7; i++)
        {
            b[330] = i;
            if (sha1_32(b) == -500876897) break;
        }



        // Index 331 uses the int counter and tries 21 values, 107 through 127.
        for (int i = 107; i < 128; i++)
        {
            b[331] = (byte) i;
            if (sha1_32(b) == 1816435358) break;
        }



        for (byte i = -22; i < -15; i++)
        {
            b[332] = i;
            if (sha1_32(b) == 409478960) break;
        }



        for (byte i = -64; i < -43; i++)
        {
            b[333] = i;
            if (sha1_32(b) == -1461309889) break;
        }



        for (byte i = -52; i < -36; i++)
        {
            b[334] = i;
            if (sha1_32(b) == 930228393) break;
        }



        // Index 335 tries 18 values, 9 through 26.
        for (byte i = 9; i < 27; i++)
        {
            b[335] = i;
            if (sha1_32(b) == 427786825) break;
        }



        for (byte i = -17; i < -5; i++)
        {
            b[336] = i;
            if (sha1_32(b) == -1083403335) break;
        }



        for (byte i = 102; i < 125; i++)
        {
            b[337] = i;
            if (sha1_32(b) == 717587077) break;
        }



        for (byte i = -94; i < -73; i++)
        {
            b[338] = i;
            if (sha1_32(b) == 378440349) break;
        }



        for (byte i = 23; i < 36; i++)
        {
            b[339] = i;
            if (sha1_32(b) == -1997591322) break;
        }



        // Index 340 tries 9 values, 99 through 107.
        for (byte i = 99; i < 108; i++)
        {
            b[340] = i;
            if (sha1_32(b) == -2124088118) break;
        }



        for (byte i = -122; i < -96; i++)
        {
            b[341] = i;
            if (sha1_32(b) == -415078228) break;
        }



        for (byte i = -103; i < -100; i++)
        {
            b[342] = i;
            if (sha1_32(b) == -1626404078) break;
        }



        for (byte i = -118; i < -97; i++)
        {
            b[343] = i;
            if (sha1_32(b) == 2083264277) break;
        }



        for (byte i = -69; i < -50; i++)
        {
            b[344] = i;
            if (sha1_32(b) == -1265132666) break;
        }



        for (byte i = -60; i < -40; i++)
        {
            b[345] = i;
            if (sha1_32(b) == -251920553) break;
        }



        // Index 346 stops at 126 under a byte counter whose bound 127 is representable. It tries
        // 16 values, 111 through 126.
        for (byte i = 111; i < 127; i++)
        {
            b[346] = i;
            if (sha1_32(b) == 1107298303) break;
        }



        for (byte i = -128; i < -115; i++)
        {
            b[347] = i;
            if (sha1_32(b) == -1187444269) break;
        }



        // Index 348 tries 9 values, 118 through 126, again stopping just below 127 so a byte
        // counter works.
        for (byte i = 118; i < 127; i++)
        {
            b[348] = i;
            if (sha1_32(b) == 154902966) break;
        }



        for (byte i = -41; i < -33; i++)
        {
            b[349] = i;
            if (sha1_32(b) == -216411663) break;
        }



        // Index 350 tries 29 values, 18 through 46.
        for (byte i = 18; i < 47; i++)
        {
            b[350] = i;
            if (sha1_32(b) == -499772135) break;
        }



        for (byte i = -104; i < -85; i++)
        {
            b[351] = i;
            if (sha1_32(b) == -195897625) break;
        }



        for (byte i = -78; i < -56; i++)
        {
            b[352] = i;
            if (sha1_32(b) == 2039434441) break;
        }



        for (byte i = 69; i < 94; i++)
        {
            b[353] = i;
            if (sha1_32(b) == 995849328) break;
        }



        for (byte i = -8; i < 9; i++)
        {
            b[354] = i;
            if (sha1_32(b) == -590790441) break;
        }



        // Index 355 tries 24 values, 90 through 113.
        for (byte i = 90; i < 114; i++)
        {
            b[355] = i;
            if (sha1_32(b) == 1904714004) break;
        }



        for (byte i = 4; i < 22; i++)
        {
            b[356] = i;
            if (sha1_32(b) == -1182443441) break;
        }



        for (byte i = -4; i < 3; i++)
        {
            b[357] = i;
            if (sha1_32(b) == -513241260) break;
        }



        for (byte i = 103; i < 122; i++)
        {
            b[358] = i;
            if (sha1_32(b) == 130901394) break;
        }



        for (byte i = 19; i < 29; i++)
        {
            b[359] = i;
            if (sha1_32(b) == 1031786711) break;
        }



        // Index 360 tries 22 values, 82 through 103.
        for (byte i = 82; i < 104; i++)
        {
            b[360] = i;
            if (sha1_32(b) == 271567443) break;
        }



        for (byte i = 15; i < 27; i++)
        {
            b[361] = i;
            if (sha1_32(b) == 2017613987) break;
        }



        for (byte i = -10; i < 6; i++)
        {
            b[362] = i;
            if (sha1_32(b) == 2125609826) break;
        }



        for (byte i = -128; i < -119; i++)
        {
            b[363] = i;
            if (sha1_32(b) == -391341624) break;
        }



        for (byte i = 2; i < 26; i++)
        {
            b[364] = i;
            if (sha1_32(b) == 846297324) break;
        }



        // Index 365 has a single candidate, -78, so this loop amounts to a fixed assignment
        // followed by one hash check.
        for (byte i = -78; i < -77; i++)
        {
            b[365] = i;
            if (sha1_32(b) == -120434225) break;
        }



        for (byte i = -77; i < -63; i++)
        {
            b[366] = i;
            if (sha1_32(b) == -1169534533) break;
        }



        for (byte i = 68; i < 77; i++)
        {
            b[367] = i;
            if (sha1_32(b) == 1597446839) break;
        }



        for (byte i = -72; i < -69; i++)
        {
            b[368] = i;
            if (sha1_32(b) == 1763417252) break;
        }



        for (byte i = 25; i < 45; i++)
        {
            b[369] = i;
            if (sha1_32(b) == -1204010774) break;
        }



        // Index 370 uses an int counter for just 2 candidates, 126 and 127. A byte counter could
        // not express the bound 128.
        for (int i = 126; i < 128; i++)
        {
            b[370] = (byte) i;
            if (sha1_32(b) == -1745583235) break;
        }



        for (byte i = 61; i < 80; i++)
        {
            b[371] = i;
            if (sha1_32(b) == 1804182330) break;
        }



        for (byte i = 43; i < 68; i++)
        {
            b[372] = i;
            if (sha1_32(b) == -792913196) break;
        }



        for (byte i = 26; i < 41; i++)
        {
            b[373] = i;
            if (sha1_32(b) == -535169020) break;
        }



        for (byte i = -104; i < -94; i++)
        {
            b[374] = i;
            if (sha1_32(b) == -1415001980) break;
        }



        // Index 375 tries 6 values, -41 through -36.
        for (byte i = -41; i < -35; i++)
        {
            b[375] = i;
            if (sha1_32(b) == 1064601644) break;
        }



        for (byte i = 28; i < 39; i++)
        {
            b[376] = i;
            if (sha1_32(b) == -672086292) break;
        }



        for (byte i = -52; i < -39; i++)
        {
            b[377] = i;
            if (sha1_32(b) == -1539062646) break;
        }



        for (byte i = -10; i < 10; i++)
        {
            b[378] = i;
            if (sha1_32(b) == -719105056) break;
        }



        for (byte i = -68; i < -48; i++)
        {
            b[379] = i;
            if (sha1_32(b) == -620291682) break;
        }



        for (byte i = -77; i < -61; i++)
        {
            b[380] = i;
            if (sha1_32(b) == 1634658898) break;
        }



        // Index 381 uses the int counter and tries 3 values, 125 through 127.
        for (int i = 125; i < 128; i++)
        {
            b[381] = (byte) i;
            if (sha1_32(b) == -575966412) break;
        }



        for (byte i = -122; i < -96; i++)
        {
            b[382] = i;
            if (sha1_32(b) == 164206824) break;
        }



        for (byte i = 81; i < 93; i++)
        {
            b[383] = i;
            if (sha1_32(b) == -538734087) break;
        }



        // Index 384 uses the int counter and tries 17 values, 111 through 127.
        for (int i = 111; i < 128; i++)
        {
            b[384] = (byte) i;
            if (sha1_32(b) == -2098452343) break;
        }



        for (byte i = 2; i < 10; i++)
        {
            b[385] = i;
            if (sha1_32(b) == 246744272) break;
        }



        for (byte i = 10; i < 24; i++)
        {
            b[386] = i;
            if (sha1_32(b) == 1130119954) break;
        }



        for (byte i = -120; i < -94; i++)
        {
            b[387] = i;
            if (sha1_32(b) == -347302940) break;
        }



        for (byte i = 90; i < 113; i++)
        {
            b[388] = i;
            if (sha1_32(b) == 1758148763) break;
        }



        for (byte i = 89; i < 101; i++)
        {
            b[389] = i;
            if (sha1_32(b) == 2145239251) break;
        }



        // Index 390 tries 13 values, 114 through 126, under a byte counter whose bound 127 ends
        // the loop.
        for (byte i = 114; i < 127; i++)
        {
            b[390] = i;
            if (sha1_32(b) == -1294271008) break;
        }



        for (byte i = -117; i < -113; i++)
        {
            b[391] = i;
            if (sha1_32(b) == -1785007267) break;
        }



        for (byte i = -46; i < -23; i++)
        {
            b[392] = i;
            if (sha1_32(b) == 814056177) break;
        }



        for (byte i = -67; i < -49; i++)
        {
            b[393] = i;
            if (sha1_32(b) == -172383936) break;
        }



        for (byte i = -54; i < -37; i++)
        {
            b[394] = i;
            if (sha1_32(b) == -2055631459) break;
        }



        // Index 395 tries 6 values, 17 through 22.
        for (byte i = 17; i < 23; i++)
        {
            b[395] = i;
            if (sha1_32(b) == 471910863) break;
        }



        for (byte i = -125; i < -105; i++)
        {
            b[396] = i;
            if (sha1_32(b) == -1877017173) break;
        }



        for (byte i = -64; i < -44; i++)
        {
            b[397] = i;
            if (sha1_32(b) == -1952919247) break;
        }



        for (byte i = -108; i < -103; i++)
        {
            b[398] = i;
            if (sha1_32(b) == 743821092) break;
        }



        for (byte i = 62; i < 84; i++)
        {
            b[399] = i;
            if (sha1_32(b) == -1945116516) break;
        }



        // Index 400 tries the 21 values 0 through 20.
        for (byte i = 0; i < 21; i++)
        {
            b[400] = i;
            if (sha1_32(b) == 734858132) break;
        }



        for (byte i = 102; i < 112; i++)
        {
            b[401] = i;
            if (sha1_32(b) == 1474121475) break;
        }



        for (byte i = 90; i < 98; i++)
        {
            b[402] = i;
            if (sha1_32(b) == -350319453) break;
        }



        for (byte i = -81; i < -59; i++)
        {
            b[403] = i;
            if (sha1_32(b) == -459277111) break;
        }



        for (byte i = -4; i < 23; i++)
        {
            b[404] = i;
            if (sha1_32(b) == 13513130) break;
        }



        // Index 405 tries 27 values, 56 through 82.
        for (byte i = 56; i < 83; i++)
        {
            b[405] = i;
            if (sha1_32(b) == -585200611) break;
        }



        for (byte i = -85; i < -73; i++)
        {
            b[406] = i;
            if (sha1_32(b) == 1495483855) break;
        }



        for (byte i = 66; i < 90; i++)
        {
            b[407] = i;
            if (sha1_32(b) == 749438306) break;
        }



        for (byte i = 55; i < 71; i++)
        {
            b[408] = i;
            if (sha1_32(b) == -62966889) break;
        }



        for (byte i = 102; i < 116; i++)
        {
            b[409] = i;
            if (sha1_32(b) == -381214561) break;
        }



        // Index 410 tries 16 values, 30 through 45.
        for (byte i = 30; i < 46; i++)
        {
            b[410] = i;
            if (sha1_32(b) == 1263828558) break;
        }



        for (byte i = -53; i < -32; i++)
        {
            b[411] = i;
            if (sha1_32(b) == 146663404) break;
        }



        // Index 412 tries only -1 and 0. A miss leaves 0, which is also the value the slot held
        // before the loop.
        for (byte i = -1; i < 1; i++)
        {
            b[412] = i;
            if (sha1_32(b) == 1979492613) break;
        }



        for (byte i = -35; i < -19; i++)
        {
            b[413] = i;
            if (sha1_32(b) == 743315473) break;
        }



        for (byte i = -5; i < 4; i++)
        {
            b[414] = i;
            if (sha1_32(b) == 1492633064) break;
        }



        for (byte i = -25; i < -18; i++)
        {
            b[415] = i;
            if (sha1_32(b) == -131957011) break;
        }



        for (byte i = -5; i < 13; i++)
        {
            b[416] = i;
            if (sha1_32(b) == 1001499051) break;
        }



        for (byte i = -128; i < -114; i++)
        {
            b[417] = i;
            if (sha1_32(b) == -1934166166) break;
        }



        // Index 418 tries 13 values, -11 through 1.
        for (byte i = -11; i < 2; i++)
        {
            b[418] = i;
            if (sha1_32(b) == 1721855004) break;
        }



        for (byte i = 17; i < 43; i++)
        {
            b[419] = i;
            if (sha1_32(b) == -2049193399) break;
        }



        for (byte i = 57; i < 83; i++)
        {
            b[420] = i;
            if (sha1_32(b) == 1939784250) break;
        }



        for (byte i = 93; i < 97; i++)
        {
            b[421] = i;
            if (sha1_32(b) == -709877617) break;
        }



        for (byte i = -34; i < -17; i++)
        {
            b[422] = i;
            if (sha1_32(b) == 264658400) break;
        }



        for (byte i = 53; i < 61; i++)
        {
            b[423] = i;
            if (sha1_32(b) == -1431314608) break;
        }



        // Index 424 uses the int counter and tries 6 values, 122 through 127.
        for (int i = 122; i < 128; i++)
        {
            b[424] = (byte) i;
            if (sha1_32(b) == -920460351) break;
        }



        for (byte i = -35; i < -17; i++)
        {
            b[425] = i;
            if (sha1_32(b) == -1384845098) break;
        }



        for (byte i = -32; i < -17; i++)
        {
            b[426] = i;
            if (sha1_32(b) == 846979036) break;
        }



        for (byte i = 63; i < 80; i++)
        {
            b[427] = i;
            if (sha1_32(b) == 94924580) break;
        }



        for (byte i = -18; i < -4; i++)
        {
            b[428] = i;
            if (sha1_32(b) == -2110503463) break;
        }



        for (byte i = 48; i < 63; i++)
        {
            b[429] = i;
            if (sha1_32(b) == 926213255) break;
        }



        // Index 430 tries 14 values, -19 through -6.
        for (byte i = -19; i < -5; i++)
        {
            b[430] = i;
            if (sha1_32(b) == -854565058) break;
        }



        for (byte i = -47; i < -32; i++)
        {
            b[431] = i;
            if (sha1_32(b) == -1958540955) break;
        }



        for (byte i = 98; i < 112; i++)
        {
            b[432] = i;
            if (sha1_32(b) == -1151437655) break;
        }



        for (byte i = -15; i < -1; i++)
        {
            b[433] = i;
            if (sha1_32(b) == 1759297671) break;
        }



        for (byte i = -53; i < -50; i++)
        {
            b[434] = i;
            if (sha1_32(b) == 1839067495) break;
        }



        // Index 435 tries 20 values, -98 through -79.
        for (byte i = -98; i < -78; i++)
        {
            b[435] = i;
            if (sha1_32(b) == -239434630) break;
        }



        for (byte i = -33; i < -24; i++)
        {
            b[436] = i;
            if (sha1_32(b) == -1002091264) break;
        }



        for (byte i = -87; i < -75; i++)
        {
            b[437] = i;
            if (sha1_32(b) == 1194955280) break;
        }



        for (byte i = -28; i < -15; i++)
        {
            b[438] = i;
            if (sha1_32(b) == 465281404) break;
        }



        for (byte i = -78; i < -70; i++)
        {
            b[439] = i;
            if (sha1_32(b) == -1868485217) break;
        }



        // Index 440 tries 17 values, 36 through 52.
        for (byte i = 36; i < 53; i++)
        {
            b[440] = i;
            if (sha1_32(b) == 1639389773) break;
        }



        for (byte i = -113; i < -91; i++)
        {
            b[441] = i;
            if (sha1_32(b) == 312391219) break;
        }



        for (byte i = -37; i < -25; i++)
        {
            b[442] = i;
            if (sha1_32(b) == -266869557) break;
        }



        // Index 443 tries 29 values, -47 through -19.
        for (byte i = -47; i < -18; i++)
        {
            b[443] = i;
            if (sha1_32(b) == -1467237420) break;
        }



        for (byte i = -103; i < -80; i++)
        {
            b[444] = i;
            if (sha1_32(b) == 843013180) break;
        }



        for (byte i = 112; i < 125; i++)
        {
            b[445] = i;
            if (sha1_32(b) == -1674906481) break;
        }



        for (byte i = -78; i < -56; i++)
        {
            b[446] = i;
            if (sha1_32(b) == 1897904603) break;
        }



        // Index 447 tries 3 values, -2 through 0.
        for (byte i = -2; i < 1; i++)
        {
            b[447] = i;
            if (sha1_32(b) == -1327336655) break;
        }



        for (byte i = 73; i < 97; i++)
        {
            b[448] = i;
            if (sha1_32(b) == 1599683722) break;
        }



        for (byte i = -109; i < -103; i++)
        {
            b[449] = i;
            if (sha1_32(b) == -698743590) break;
        }



        // Index 450 tries 21 values, 34 through 54.
        for (byte i = 34; i < 55; i++)
        {
            b[450] = i;
            if (sha1_32(b) == -1746596659) break;
        }



        for (byte i = 114; i < 122; i++)
        {
            b[451] = i;
            if (sha1_32(b) == -1181261793) break;
        }



        for (byte i = 29; i < 48; i++)
        {
            b[452] = i;
            if (sha1_32(b) == 1028963405) break;
        }



        for (byte i = -71; i < -59; i++)
        {
            b[453] = i;
            if (sha1_32(b) == 705840761) break;
        }



        for (byte i = 57; i < 62; i++)
        {
            b[454] = i;
            if (sha1_32(b) == 1323021419) break;
        }



        // Index 455 tries 26 values, 93 through 118.
        for (byte i = 93; i < 119; i++)
        {
            b[455] = i;
            if (sha1_32(b) == -1849131465) break;
        }



        for (byte i = 43; i < 63; i++)
        {
            b[456] = i;
            if (sha1_32(b) == -848560387) break;
        }



        for (byte i = -56; i < -37; i++)
        {
            b[457] = i;
            if (sha1_32(b) == 296128868) break;
        }



        for (byte i = 75; i < 91; i++)
        {
            b[458] = i;
            if (sha1_32(b) == -1236697150) break;
        }



        for (byte i = -63; i < -43; i++)
        {
            b[459] = i;
            if (sha1_32(b) == 1422266211) break;
        }



        // Index 460 tries 14 values, 7 through 20.
        for (byte i = 7; i < 21; i++)
        {
            b[460] = i;
            if (sha1_32(b) == 1025017366) break;
        }



        for (byte i = 11; i < 26; i++)
        {
            b[461] = i;
            if (sha1_32(b) == 526501521) break;
        }



        // Index 462 tries 9 values, -9 through -1. The bound 0 keeps zero itself out of the
        // candidates.
        for (byte i = -9; i < 0; i++)
        {
            b[462] = i;
            if (sha1_32(b) == -1166587555) break;
        }



        for (byte i = 1; i < 21; i++)
        {
            b[463] = i;
            if (sha1_32(b) == -770284370) break;
        }



        // Index 464 has 2 candidates, -65 and -64.
        for (byte i = -65; i < -63; i++)
        {
            b[464] = i;
            if (sha1_32(b) == -56555613) break;
        }



        for (byte i = -4; i < 19; i++)
        {
            b[465] = i;
            if (sha1_32(b) == 1459029690) break;
        }



        for (byte i = -94; i < -76; i++)
        {
            b[466] = i;
            if (sha1_32(b) == -1205406463) break;
        }



        for (byte i = 54; i < 75; i++)
        {
            b[467] = i;
            if (sha1_32(b) == -1585298148) break;
        }



        for (byte i = 103; i < 119; i++)
        {
            b[468] = i;
            if (sha1_32(b) == 763259160) break;
        }



        for (byte i = -106; i < -101; i++)
        {
            b[469] = i;
            if (sha1_32(b) == 1916815708) break;
        }



        // Index 470 starts at the byte minimum and tries 19 values, -128 through -110.
        for (byte i = -128; i < -109; i++)
        {
            b[470] = i;
            if (sha1_32(b) == -718508726) break;
        }



        for (byte i = -128; i < -119; i++)
        {
            b[471] = i;
            if (sha1_32(b) == 480317377) break;
        }



        for (byte i = 89; i < 114; i++)
        {
            b[472] = i;
            if (sha1_32(b) == -202601968) break;
        }



        for (byte i = -128; i < -123; i++)
        {
            b[473] = i;
            if (sha1_32(b) == -770828240) break;
        }



        for (byte i = 11; i < 21; i++)
        {
            b[474] = i;
            if (sha1_32(b) == 943337397) break;
        }



        // Index 475 tries 25 values, -53 through -29.
        for (byte i = -53; i < -28; i++)
        {
            b[475] = i;
            if (sha1_32(b) == 553566338) break;
        }



        for (byte i = 41; i < 53; i++)
        {
            b[476] = i;
            if (sha1_32(b) == 2024620991) break;
        }



        for (byte i = -68; i < -41; i++)
        {
            b[477] = i;
            if (sha1_32(b) == -2047786438) break;
        }



        for (byte i = 74; i < 79; i++)
        {
            b[478] = i;
            if (sha1_32(b) == 217209306) break;
        }



        // Index 479 tries 4 values around zero, -2 through 1.
        for (byte i = -2; i < 2; i++)
        {
            b[479] = i;
            if (sha1_32(b) == -1811169925) break;
        }



        // Index 480 tries 3 values, 99 through 101.
        for (byte i = 99; i < 102; i++)
        {
            b[480] = i;
            if (sha1_32(b) == -675047486) break;
        }



        for (byte i = -54; i < -38; i++)
        {
            b[481] = i;
            if (sha1_32(b) == 847679824) break;
        }



        for (byte i = -56; i < -39; i++)
        {
            b[482] = i;
            if (sha1_32(b) == 1187148485) break;
        }



        for (byte i = -97; i < -81; i++)
        {
            b[483] = i;
            if (sha1_32(b) == -1652503445) break;
        }



        for (byte i = 112; i < 122; i++)
        {
            b[484] = i;
            if (sha1_32(b) == 184582294) break;
        }



        // Index 485 tries 17 values, 82 through 98.
        for (byte i = 82; i < 99; i++)
        {
            b[485] = i;
            if (sha1_32(b) == 1809100468) break;
        }



        for (byte i = 51; i < 67; i++)
        {
            b[486] = i;
            if (sha1_32(b) == 569331879) break;
        }



        for (byte i = -26; i < -16; i++)
        {
            b[487] = i;
            if (sha1_32(b) == 1058582588) break;
        }



        for (byte i = 70; i < 86; i++)
        {
            b[488] = i;
            if (sha1_32(b) == 458679734) break;
        }



        for (byte i = -49; i < -29; i++)
        {
            b[489] = i;
            if (sha1_32(b) == 1143361505) break;
        }



        // Index 490 tries 16 values, 73 through 88.
        for (byte i = 73; i < 89; i++)
        {
            b[490] = i;
            if (sha1_32(b) == -2138750722) break;
        }



        for (byte i = -96; i < -76; i++)
        {
            b[491] = i;
            if (sha1_32(b) == 148769889) break;
        }



        for (byte i = -57; i < -40; i++)
        {
            b[492] = i;
            if (sha1_32(b) == 1659952421) break;
        }



        for (byte i = 66; i < 84; i++)
        {
            b[493] = i;
            if (sha1_32(b) == 1721261402) break;
        }



        for (byte i = 69; i < 84; i++)
        {
            b[494] = i;
            if (sha1_32(b) == 2026761285) break;
        }



        // Index 495 tries 19 values, 71 through 89.
        for (byte i = 71; i < 90; i++)
        {
            b[495] = i;
            if (sha1_32(b) == 401180995) break;
        }



        for (byte i = -118; i < -106; i++)
        {
            b[496] = i;
            if (sha1_32(b) == -21191517) break;
        }



        for (byte i = -66; i < -54; i++)
        {
            b[497] = i;
            if (sha1_32(b) == -687980307) break;
        }



        for (byte i = -115; i < -99; i++)
        {
            b[498] = i;
            if (sha1_32(b) == -800784416) break;
        }



        for (byte i = -29; i < -24; i++)
        {
            b[499] = i;
            if (sha1_32(b) == -1396817210) break;
        }



        // Index 500 tries 14 values, 29 through 42. From here on fewer than 669 bytes remain zero
        // at the time of each check.
        for (byte i = 29; i < 43; i++)
        {
            b[500] = i;
            if (sha1_32(b) == 1326737428) break;
        }



        for (byte i = -22; i < -3; i++)
        {
            b[501] = i;
            if (sha1_32(b) == -1775882533) break;
        }



        for (byte i = -119; i < -112; i++)
        {
            b[502] = i;
            if (sha1_32(b) == -49742915) break;
        }



        for (byte i = 96; i < 110; i++)
        {
            b[503] = i;
            if (sha1_32(b) == -1441415057) break;
        }



        for (byte i = -37; i < -15; i++)
        {
            b[504] = i;
            if (sha1_32(b) == -1485560600) break;
        }



        // Index 505 tries 15 values, -67 through -53.
        for (byte i = -67; i < -52; i++)
        {
            b[505] = i;
            if (sha1_32(b) == 1477336312) break;
        }



        // Index 506 tries 30 values, -32 through -3.
        for (byte i = -32; i < -2; i++)
        {
            b[506] = i;
            if (sha1_32(b) == 347471618) break;
        }



        for (byte i = 17; i < 37; i++)
        {
            b[507] = i;
            if (sha1_32(b) == 1153886314) break;
        }



        for (byte i = 112; i < 121; i++)
        {
            b[508] = i;
            if (sha1_32(b) == -611349725) break;
        }



        for (byte i = 93; i < 113; i++)
        {
            b[509] = i;
            if (sha1_32(b) == -1988532707) break;
        }



        // Index 510 tries 11 values, 14 through 24.
        for (byte i = 14; i < 25; i++)
        {
            b[510] = i;
            if (sha1_32(b) == 2050934151) break;
        }



        for (byte i = 27; i < 50; i++)
        {
            b[511] = i;
            if (sha1_32(b) == -491067492) break;
        }



        for (byte i = 85; i < 106; i++)
        {
            b[512] = i;
            if (sha1_32(b) == 880444870) break;
        }



        for (byte i = -87; i < -63; i++)
        {
            b[513] = i;
            if (sha1_32(b) == -1730608186) break;
        }



        for (byte i = 3; i < 23; i++)
        {
            b[514] = i;
            if (sha1_32(b) == -1243392193) break;
        }



        // Index 515 tries 23 values, 48 through 70.
        for (byte i = 48; i < 71; i++)
        {
            b[515] = i;
            if (sha1_32(b) == -1428392885) break;
        }



        for (byte i = -89; i < -63; i++)
        {
            b[516] = i;
            if (sha1_32(b) == -255063004) break;
        }



        for (byte i = 84; i < 101; i++)
        {
            b[517] = i;
            if (sha1_32(b) == 1639387032) break;
        }



        for (byte i = 39; i < 63; i++)
        {
            b[518] = i;
            if (sha1_32(b) == -192805275) break;
        }



        for (byte i = -14; i < -3; i++)
        {
            b[519] = i;
            if (sha1_32(b) == 1550253274) break;
        }



        // Index 520 tries 13 values, -98 through -86.
        for (byte i = -98; i < -85; i++)
        {
            b[520] = i;
            if (sha1_32(b) == -1723816818) break;
        }



        for (byte i = -49; i < -26; i++)
        {
            b[521] = i;
            if (sha1_32(b) == 958583037) break;
        }



        // Index 522 uses the int counter and tries 15 values, 113 through 127.
        for (int i = 113; i < 128; i++)
        {
            b[522] = (byte) i;
            if (sha1_32(b) == -1402139116) break;
        }



        for (byte i = 35; i < 63; i++)
        {
            b[523] = i;
            if (sha1_32(b) == -1175459290) break;
        }



        // Index 524 has 2 candidates, -119 and -118.
        for (byte i = -119; i < -117; i++)
        {
            b[524] = i;
            if (sha1_32(b) == -1756752446) break;
        }



        for (byte i = -92; i < -71; i++)
        {
            b[525] = i;
            if (sha1_32(b) == -720481312) break;
        }



        for (byte i = -128; i < -112; i++)
        {
            b[526] = i;
            if (sha1_32(b) == 1822668611) break;
        }



        for (byte i = -63; i < -43; i++)
        {
            b[527] = i;
            if (sha1_32(b) == -354136697) break;
        }



        for (byte i = -98; i < -84; i++)
        {
            b[528] = i;
            if (sha1_32(b) == -26896600) break;
        }



        // Index 529 tries 17 values, -17 through -1.
        for (byte i = -17; i < 0; i++)
        {
            b[529] = i;
            if (sha1_32(b) == 143242959) break;
        }



        for (byte i = 22; i < 33; i++)
        {
            b[530] = i;
            if (sha1_32(b) == -1140679788) break;
        }



        // Index 531 uses the int counter and tries 19 values, 109 through 127.
        for (int i = 109; i < 128; i++)
        {
            b[531] = (byte) i;
            if (sha1_32(b) == 1136205976) break;
        }



        for (byte i = -51; i < -33; i++)
        {
            b[532] = i;
            if (sha1_32(b) == 1070927885) break;
        }



        for (byte i = 9; i < 27; i++)
        {
            b[533] = i;
            if (sha1_32(b) == -1818423063) break;
        }



        // Index 534 tries 30 values, 64 through 93.
        for (byte i = 64; i < 94; i++)
        {
            b[534] = i;
            if (sha1_32(b) == 1412524861) break;
        }



        for (byte i = 68; i < 81; i++)
        {
            b[535] = i;
            if (sha1_32(b) == 959579964) break;
        }



        // Index 536 tries 3 values, 16 through 18.
        for (byte i = 16; i < 19; i++)
        {
            b[536] = i;
            if (sha1_32(b) == 80257547) break;
        }



        for (byte i = -78; i < -53; i++)
        {
            b[537] = i;
            if (sha1_32(b) == -364894863) break;
        }



        for (byte i = -35; i < -25; i++)
        {
            b[538] = i;
            if (sha1_32(b) == -203059080) break;
        }



        for (byte i = -5; i < 9; i++)
        {
            b[539] = i;
            if (sha1_32(b) == -611069082) break;
        }



        // Index 540 tries 14 values, 87 through 100.
        for (byte i = 87; i < 101; i++)
        {
            b[540] = i;
            if (sha1_32(b) == 881991942) break;
        }



        for (byte i = 66; i < 81; i++)
        {
            b[541] = i;
            if (sha1_32(b) == 1946700954) break;
        }



        for (byte i = -36; i < -28; i++)
        {
            b[542] = i;
            if (sha1_32(b) == 425172013) break;
        }



        for (byte i = -55; i < -33; i++)
        {
            b[543] = i;
            if (sha1_32(b) == 1970415490) break;
        }



        for (byte i = 56; i < 73; i++)
        {
            b[544] = i;
            if (sha1_32(b) == -1693522851) break;
        }



        // Index 545 tries 10 values, -76 through -67.
        for (byte i = -76; i < -66; i++)
        {
            b[545] = i;
            if (sha1_32(b) == 612830940) break;
        }



        for (byte i = -109; i < -89; i++)
        {
            b[546] = i;
            if (sha1_32(b) == -1178461601) break;
        }



        for (byte i = 9; i < 23; i++)
        {
            b[547] = i;
            if (sha1_32(b) == 399359098) break;
        }



        for (byte i = -94; i < -76; i++)
        {
            b[548] = i;
            if (sha1_32(b) == 2129990531) break;
        }



        for (byte i = -18; i < -2; i++)
        {
            b[549] = i;
            if (sha1_32(b) == -1351164862) break;
        }



        // Index 550 uses the int counter and tries 16 values, 112 through 127.
        for (int i = 112; i < 128; i++)
        {
            b[550] = (byte) i;
            if (sha1_32(b) == -2025923287) break;
        }



        for (byte i = 25; i < 50; i++)
        {
            b[551] = i;
            if (sha1_32(b) == 736818843) break;
        }



        for (byte i = 81; i < 104; i++)
        {
            b[552] = i;
            if (sha1_32(b) == 1563206958) break;
        }



        for (byte i = 21; i < 43; i++)
        {
            b[553] = i;
            if (sha1_32(b) == -380211708) break;
        }



        for (byte i = -48; i < -19; i++)
        {
            b[554] = i;
            if (sha1_32(b) == -1217305270) break;
        }



        // Index 555 tries 26 values, 37 through 62.
        for (byte i = 37; i < 63; i++)
        {
            b[555] = i;
            if (sha1_32(b) == 618302449) break;
        }



        for (byte i = -80; i < -61; i++)
        {
            b[556] = i;
            if (sha1_32(b) == 2070422226) break;
        }



        for (byte i = -38; i < -26; i++)
        {
            b[557] = i;
            if (sha1_32(b) == 1587329917) break;
        }



        for (byte i = -18; i < 4; i++)
        {
            b[558] = i;
            if (sha1_32(b) == 107498343) break;
        }



        // Index 559 tries 3 values, -55 through -53.
        for (byte i = -55; i < -52; i++)
        {
            b[559] = i;
            if (sha1_32(b) == -1971144574) break;
        }



        // Index 560 uses the int counter and tries 10 values, 118 through 127.
        for (int i = 118; i < 128; i++)
        {
            b[560] = (byte) i;
            if (sha1_32(b) == -2132674546) break;
        }



        // Index 561 ties for the widest span, 31 values from 0 through 30, so up to 31 digests run
        // here.
        for (byte i = 0; i < 31; i++)
        {
            b[561] = i;
            if (sha1_32(b) == 1158787630) break;
        }



        for (byte i = -56; i < -31; i++)
        {
            b[562] = i;
            if (sha1_32(b) == -1730827923) break;
        }



        for (byte i = -60; i < -45; i++)
        {
            b[563] = i;
            if (sha1_32(b) == -1274089564) break;
        }



        for (byte i = 100; i < 113; i++)
        {
            b[564] = i;
            if (sha1_32(b) == -8841350) break;
        }



        // Index 565 tries 19 values from -5 through 13, crossing zero.
        for (byte i = -5; i < 14; i++)
        {
            b[565] = i;
            if (sha1_32(b) == 2113218498) break;
        }



        for (byte i = 84; i < 93; i++)
        {
            b[566] = i;
            if (sha1_32(b) == -250330026) break;
        }



        for (byte i = -122; i < -117; i++)
        {
            b[567] = i;
            if (sha1_32(b) == 1722716483) break;
        }



        for (byte i = -53; i < -24; i++)
        {
            b[568] = i;
            if (sha1_32(b) == -1959530831) break;
        }



        for (byte i = 20; i < 40; i++)
        {
            b[569] = i;
            if (sha1_32(b) == -955028758) break;
        }



        // Index 570 tries 16 values, -49 through -34.
        for (byte i = -49; i < -33; i++)
        {
            b[570] = i;
            if (sha1_32(b) == 1031374609) break;
        }



        for (byte i = -98; i < -75; i++)
        {
            b[571] = i;
            if (sha1_32(b) == 935137631) break;
        }



        for (byte i = -13; i < 13; i++)
        {
            b[572] = i;
            if (sha1_32(b) == -547817959) break;
        }



        for (byte i = 64; i < 77; i++)
        {
            b[573] = i;
            if (sha1_32(b) == 1006908457) break;
        }



        for (byte i = 55; i < 60; i++)
        {
            b[574] = i;
            if (sha1_32(b) == -1185299490) break;
        }



        // Index 575 tries 20 values, 105 through 124.
        for (byte i = 105; i < 125; i++)
        {
            b[575] = i;
            if (sha1_32(b) == 1079118335) break;
        }



        // Index 576 starts at the byte minimum and tries 23 values, -128 through -106.
        for (byte i = -128; i < -105; i++)
        {
            b[576] = i;
            if (sha1_32(b) == -168584217) break;
        }



        for (byte i = -128; i < -116; i++)
        {
            b[577] = i;
            if (sha1_32(b) == 1764606951) break;
        }



        for (byte i = -71; i < -56; i++)
        {
            b[578] = i;
            if (sha1_32(b) == 148693394) break;
        }



        for (byte i = 49; i < 66; i++)
        {
            b[579] = i;
            if (sha1_32(b) == -488261741) break;
        }



        // Index 580 tries 11 values, -28 through -18.
        for (byte i = -28; i < -17; i++)
        {
            b[580] = i;
            if (sha1_32(b) == -572490729) break;
        }



        for (byte i = -66; i < -59; i++)
        {
            b[581] = i;
            if (sha1_32(b) == 654308057) break;
        }



        for (byte i = -105; i < -89; i++)
        {
            b[582] = i;
            if (sha1_32(b) == 590997931) break;
        }



        for (byte i = -2; i < 15; i++)
        {
            b[583] = i;
            if (sha1_32(b) == -1427209806) break;
        }



        for (byte i = -105; i < -94; i++)
        {
            b[584] = i;
            if (sha1_32(b) == 1376305833) break;
        }



        // Index 585 tries 14 values, 28 through 41.
        for (byte i = 28; i < 42; i++)
        {
            b[585] = i;
            if (sha1_32(b) == -637860016) break;
        }



        for (byte i = -28; i < -12; i++)
        {
            b[586] = i;
            if (sha1_32(b) == 511233899) break;
        }



        for (byte i = -85; i < -74; i++)
        {
            b[587] = i;
            if (sha1_32(b) == 435116738) break;
        }



        for (byte i = 73; i < 86; i++)
        {
            b[588] = i;
            if (sha1_32(b) == 940949875) break;
        }



        for (byte i = 93; i < 112; i++)
        {
            b[589] = i;
            if (sha1_32(b) == -1309820696) break;
        }



        // Index 590 has 2 candidates, 87 and 88.
        for (byte i = 87; i < 89; i++)
        {
            b[590] = i;
            if (sha1_32(b) == 919456859) break;
        }



        for (byte i = -47; i < -31; i++)
        {
            b[591] = i;
            if (sha1_32(b) == -449386033) break;
        }



        for (byte i = -100; i < -84; i++)
        {
            b[592] = i;
            if (sha1_32(b) == -632716758) break;
        }



        for (byte i = -114; i < -110; i++)
        {
            b[593] = i;
            if (sha1_32(b) == -1374008145) break;
        }



        for (byte i = -128; i < -114; i++)
        {
            b[594] = i;
            if (sha1_32(b) == 1457274011) break;
        }



        // Index 595 tries 23 values, -98 through -76.
        for (byte i = -98; i < -75; i++)
        {
            b[595] = i;
            if (sha1_32(b) == 1891205015) break;
        }



        for (byte i = -90; i < -84; i++)
        {
            b[596] = i;
            if (sha1_32(b) == -1146935916) break;
        }



        for (byte i = 9; i < 26; i++)
        {
            b[597] = i;
            if (sha1_32(b) == 1982610304) break;
        }



        for (byte i = -24; i < -8; i++)
        {
            b[598] = i;
            if (sha1_32(b) == -1722810191) break;
        }



        // Index 599 uses the int counter and tries 19 values, 109 through 127.
        for (int i = 109; i < 128; i++)
        {
            b[599] = (byte) i;
            if (sha1_32(b) == -986462911) break;
        }



        // Index 600 tries 6 values, 20 through 25. Its expected value was computed with index 599
        // already holding its settled value.
        for (byte i = 20; i < 26; i++)
        {
            b[600] = i;
            if (sha1_32(b) == -986481082) break;
        }



        for (byte i = -25; i < -8; i++)
        {
            b[601] = i;
            if (sha1_32(b) == -1613669442) break;
        }



        for (byte i = -128; i < -112; i++)
        {
            b[602] = i;
            if (sha1_32(b) == 510870619) break;
        }



        for (byte i = -124; i < -111; i++)
        {
            b[603] = i;
            if (sha1_32(b) == 1315303915) break;
        }



        for (byte i = -103; i < -87; i++)
        {
            b[604] = i;
            if (sha1_32(b) == 227777191) break;
        }



        // Index 605 tries 17 values, -77 through -61.
        for (byte i = -77; i < -60; i++)
        {
            b[605] = i;
            if (sha1_32(b) == 235457864) break;
        }



        for (byte i = -96; i < -82; i++)
        {
            b[606] = i;
            if (sha1_32(b) == 1229642378) break;
        }



        for (byte i = 62; i < 86; i++)
        {
            b[607] = i;
            if (sha1_32(b) == 1295867125) break;
        }



        for (byte i = -76; i < -60; i++)
        {
            b[608] = i;
            if (sha1_32(b) == -735095847) break;
        }



        // Index 609 has 2 candidates, 77 and 78.
        for (byte i = 77; i < 79; i++)
        {
            b[609] = i;
            if (sha1_32(b) == -296534644) break;
        }



        for (byte i = 13; i < 31; i++)
        {
            b[610] = i;
            if (sha1_32(b) == -580524471) break;
        }



        for (byte i = -114; i < -91; i++)
        {
            b[611] = i;
            if (sha1_32(b) == -565817210) break;
        }



        for (byte i = -106; i < -89; i++)
        {
            b[612] = i;
            if (sha1_32(b) == -289988821) break;
        }



        for (byte i = 80; i < 100; i++)
        {
            b[613] = i;
            if (sha1_32(b) == 175164826) break;
        }



        for (byte i = -56; i < -30; i++)
        {
            b[614] = i;
            if (sha1_32(b) == -1764947966) break;
        }



        // Index 615 tries 15 values, -84 through -70.
        for (byte i = -84; i < -69; i++)
        {
            b[615] = i;
            if (sha1_32(b) == -1280744448) break;
        }



        for (byte i = 58; i < 74; i++)
        {
            b[616] = i;
            if (sha1_32(b) == 1559705734) break;
        }



        for (byte i = -14; i < 7; i++)
        {
            b[617] = i;
            if (sha1_32(b) == -125837136) break;
        }



        for (byte i = -76; i < -54; i++)
        {
            b[618] = i;
            if (sha1_32(b) == -1073563184) break;
        }



        for (byte i = 72; i < 90; i++)
        {
            b[619] = i;
            if (sha1_32(b) == 1220859395) break;
        }



        // Index 620 tries 19 values, 84 through 102.
        for (byte i = 84; i < 103; i++)
        {
            b[620] = i;
            if (sha1_32(b) == -1163811706) break;
        }



        for (byte i = -104; i < -98; i++)
        {
            b[621] = i;
            if (sha1_32(b) == 1019235639) break;
        }



        for (byte i = -111; i < -88; i++)
        {
            b[622] = i;
            if (sha1_32(b) == -481810339) break;
        }



        for (byte i = -103; i < -97; i++)
        {
            b[623] = i;
            if (sha1_32(b) == 1392791516) break;
        }



        for (byte i = -84; i < -58; i++)
        {
            b[624] = i;
            if (sha1_32(b) == -349751103) break;
        }



        // Index 625 tries 24 values, 62 through 85.
        for (byte i = 62; i < 86; i++)
        {
            b[625] = i;
            if (sha1_32(b) == 209020337) break;
        }



        for (byte i = 37; i < 52; i++)
        {
            b[626] = i;
            if (sha1_32(b) == 1184427863) break;
        }



        for (byte i = 29; i < 42; i++)
        {
            b[627] = i;
            if (sha1_32(b) == -1092270558) break;
        }



        for (byte i = -46; i < -31; i++)
        {
            b[628] = i;
            if (sha1_32(b) == -847493415) break;
        }



        for (byte i = 53; i < 69; i++)
        {
            b[629] = i;
            if (sha1_32(b) == 1446265033) break;
        }



        // Index 630 tries 23 values, -27 through -5.
        for (byte i = -27; i < -4; i++)
        {
            b[630] = i;
            if (sha1_32(b) == -1697287858) break;
        }



        for (byte i = 10; i < 29; i++)
        {
            b[631] = i;
            if (sha1_32(b) == 1008258874) break;
        }



        for (byte i = -53; i < -46; i++)
        {
            b[632] = i;
            if (sha1_32(b) == -183015723) break;
        }



        // Index 633 tries 3 values, -14 through -12.
        for (byte i = -14; i < -11; i++)
        {
            b[633] = i;
            if (sha1_32(b) == -1710533727) break;
        }



        for (byte i = 61; i < 72; i++)
        {
            b[634] = i;
            if (sha1_32(b) == 2063182680) break;
        }



        for (byte i = -119; i < -94; i++)
        {
            b[635] = i;
            if (sha1_32(b) == -973218751) break;
        }



        for (byte i = -89; i < -71; i++)
        {
            b[636] = i;
            if (sha1_32(b) == -1597307530) break;
        }



        for (byte i = -10; i < -4; i++)
        {
            b[637] = i;
            if (sha1_32(b) == -2067535191) break;
        }



        for (byte i = -101; i < -88; i++)
        {
            b[638] = i;
            if (sha1_32(b) == 808296231) break;
        }



        // Index 639 uses the int counter and tries 8 values, 120 through 127.
        for (int i = 120; i < 128; i++)
        {
            b[639] = (byte) i;
            if (sha1_32(b) == 912931063) break;
        }



        for (byte i = 61; i < 71; i++)
        {
            b[640] = i;
            if (sha1_32(b) == -1055877685) break;
        }



        for (byte i = 84; i < 101; i++)
        {
            b[641] = i;
            if (sha1_32(b) == 815404922) break;
        }



        for (byte i = 13; i < 37; i++)
        {
            b[642] = i;
            if (sha1_32(b) == 1308121500) break;
        }



        for (byte i = -68; i < -45; i++)
        {
            b[643] = i;
            if (sha1_32(b) == 1146796217) break;
        }



        for (byte i = -80; i < -62; i++)
        {
            b[644] = i;
            if (sha1_32(b) == -164641448) break;
        }



        // Index 645 starts at the byte minimum and tries 16 values, -128 through -113.
        for (byte i = -128; i < -112; i++)
        {
            b[645] = i;
            if (sha1_32(b) == 2011729911) break;
        }



        for (byte i = 85; i < 91; i++)
        {
            b[646] = i;
            if (sha1_32(b) == 1493562265) break;
        }



        for (byte i = 57; i < 67; i++)
        {
            b[647] = i;
            if (sha1_32(b) == 387932036) break;
        }



        for (byte i = -11; i < 1; i++)
        {
            b[648] = i;
            if (sha1_32(b) == 1854890580) break;
        }



        for (byte i = -12; i < 1; i++)
        {
            b[649] = i;
            if (sha1_32(b) == 475520645) break;
        }



        // Index 650 tries 21 values, 66 through 86.
        for (byte i = 66; i < 87; i++)
        {
            b[650] = i;
            if (sha1_32(b) == 205686073) break;
        }



        for (byte i = -40; i < -32; i++)
        {
            b[651] = i;
            if (sha1_32(b) == -1788291601) break;
        }



        for (byte i = -36; i < -15; i++)
        {
            b[652] = i;
            if (sha1_32(b) == 970469699) break;
        }



        for (byte i = -100; i < -87; i++)
        {
            b[653] = i;
            if (sha1_32(b) == -330906528) break;
        }



        for (byte i = -55; i < -38; i++)
        {
            b[654] = i;
            if (sha1_32(b) == -263086567) break;
        }



        // Index 655 tries 20 values, -128 through -109.
        for (byte i = -128; i < -108; i++)
        {
            b[655] = i;
            if (sha1_32(b) == 297564412) break;
        }



        for (byte i = 87; i < 104; i++)
        {
            b[656] = i;
            if (sha1_32(b) == 1832472370) break;
        }



        for (byte i = -19; i < -3; i++)
        {
            b[657] = i;
            if (sha1_32(b) == 1877810745) break;
        }



        for (byte i = -119; i < -102; i++)
        {
            b[658] = i;
            if (sha1_32(b) == -1472934049) break;
        }



        for (byte i = -125; i < -103; i++)
        {
            b[659] = i;
            if (sha1_32(b) == 1289241708) break;
        }



        // Index 660 tries 23 values, -109 through -87.
        for (byte i = -109; i < -86; i++)
        {
            b[660] = i;
            if (sha1_32(b) == -1708254969) break;
        }



        for (byte i = 46; i < 68; i++)
        {
            b[661] = i;
            if (sha1_32(b) == 1790383296) break;
        }



        for (byte i = -11; i < 1; i++)
        {
            b[662] = i;
            if (sha1_32(b) == -426612994) break;
        }



        for (byte i = 62; i < 81; i++)
        {
            b[663] = i;
            if (sha1_32(b) == -2093574089) break;
        }



        for (byte i = -128; i < -115; i++)
        {
            b[664] = i;
            if (sha1_32(b) == -734493945) break;
        }



        // Index 665 tries 30 values, 10 through 39.
        for (byte i = 10; i < 40; i++)
        {
            b[665] = i;
            if (sha1_32(b) == 693347449) break;
        }



        for (byte i = 43; i < 50; i++)
        {
            b[666] = i;
            if (sha1_32(b) == -1545867598) break;
        }



        for (byte i = -108; i < -97; i++)
        {
            b[667] = i;
            if (sha1_32(b) == -451987426) break;
        }



        for (byte i = -50; i < -40; i++)
        {
            b[668] = i;
            if (sha1_32(b) == -1149157096) break;
        }



        for (byte i = -78; i < -66; i++)
        {
            b[669] = i;
            if (sha1_32(b) == 1919688442) break;
        }



        // Index 670 tries 14 values, -33 through -20.
        for (byte i = -33; i < -19; i++)
        {
            b[670] = i;
            if (sha1_32(b) == -294922198) break;
        }



        for (byte i = 52; i < 67; i++)
        {
            b[671] = i;
            if (sha1_32(b) == 1917427816) break;
        }



        for (byte i = -12; i < -6; i++)
        {
            b[672] = i;
            if (sha1_32(b) == -637489727) break;
        }



        for (byte i = -116; i < -98; i++)
        {
            b[673] = i;
            if (sha1_32(b) == 341741371) break;
        }



        for (byte i = -88; i < -70; i++)
        {
            b[674] = i;
            if (sha1_32(b) == 1789231912) break;
        }



        // Index 675 tries 14 values, -101 through -88.
        for (byte i = -101; i < -87; i++)
        {
            b[675] = i;
            if (sha1_32(b) == 505789405) break;
        }



        for (byte i = 22; i < 32; i++)
        {
            b[676] = i;
            if (sha1_32(b) == 338360466) break;
        }



        for (byte i = -32; i < -8; i++)
        {
            b[677] = i;
            if (sha1_32(b) == -815095426) break;
        }



        for (byte i = 15; i < 28; i++)
        {
            b[678] = i;
            if (sha1_32(b) == -2027678629) break;
        }



        // Index 679 tries 14 values, 111 through 124. It stops below 127, so a byte counter
        // suffices.
        for (byte i = 111; i < 125; i++)
        {
            b[679] = i;
            if (sha1_32(b) == 250066242) break;
        }



        for (byte i = 77; i < 95; i++)
        {
            b[680] = i;
            if (sha1_32(b) == 660701059) break;
        }



        for (byte i = -125; i < -108; i++)
        {
            b[681] = i;
            if (sha1_32(b) == 2062656236) break;
        }



        for (byte i = 8; i < 26; i++)
        {
            b[682] = i;
            if (sha1_32(b) == 736132816) break;
        }



        for (byte i = 68; i < 87; i++)
        {
            b[683] = i;
            if (sha1_32(b) == 972154392) break;
        }



        for (byte i = 51; i < 66; i++)
        {
            b[684] = i;
            if (sha1_32(b) == 1201945349) break;
        }



        // Index 685 tries 6 values, -103 through -98.
        for (byte i = -103; i < -97; i++)
        {
            b[685] = i;
            if (sha1_32(b) == 393689694) break;
        }



        for (byte i = 80; i < 104; i++)
        {
            b[686] = i;
            if (sha1_32(b) == 1071584413) break;
        }



        for (byte i = 99; i < 112; i++)
        {
            b[687] = i;
            if (sha1_32(b) == 1470996265) break;
        }



        // Index 688 uses the int counter and tries 12 values, 116 through 127.
        for (int i = 116; i < 128; i++)
        {
            b[688] = (byte) i;
            if (sha1_32(b) == -66088143) break;
        }



        for (byte i = -89; i < -66; i++)
        {
            b[689] = i;
            if (sha1_32(b) == -1982738372) break;
        }



        for (byte i = 98; i < 111; i++)
        {
            b[690] = i;
            if (sha1_32(b) == -1286569748) break;
        }



        // Index 691 tries 3 values, -127 through -125.
        for (byte i = -127; i < -124; i++)
        {
            b[691] = i;
            if (sha1_32(b) == 843920932) break;
        }



        for (byte i = 12; i < 24; i++)
        {
            b[692] = i;
            if (sha1_32(b) == -1983956392) break;
        }



        for (byte i = 41; i < 57; i++)
        {
            b[693] = i;
            if (sha1_32(b) == -565563315) break;
        }



        for (byte i = -58; i < -48; i++)
        {
            b[694] = i;
            if (sha1_32(b) == -277460645) break;
        }



        // Index 695 tries 23 values, 67 through 89.
        for (byte i = 67; i < 90; i++)
        {
            b[695] = i;
            if (sha1_32(b) == -1764881984) break;
        }



        for (byte i = -81; i < -57; i++)
        {
            b[696] = i;
            if (sha1_32(b) == 81364729) break;
        }



        for (byte i = -128; i < -122; i++)
        {
            b[697] = i;
            if (sha1_32(b) == -1520597617) break;
        }



        for (byte i = -104; i < -82; i++)
        {
            b[698] = i;
            if (sha1_32(b) == -255848512) break;
        }



        for (byte i = 60; i < 70; i++)
        {
            b[699] = i;
            if (sha1_32(b) == 1030517167) break;
        }



        // Index 700 tries 18 values, -54 through -37.
        for (byte i = -54; i < -36; i++)
        {
            b[700] = i;
            if (sha1_32(b) == -868384049) break;
        }



        for (byte i = 73; i < 87; i++)
        {
            b[701] = i;
            if (sha1_32(b) == -1005875932) break;
        }



        for (byte i = -14; i < 7; i++)
        {
            b[702] = i;
            if (sha1_32(b) == -1005875932) break;
        }



        for (byte i = -77; i < -59; i++)
        {
            b[703] = i;
            if (sha1_32(b) == -545378708) break;
        }



        for (byte i = -116; i < -110; i++)
        {
            b[704] = i;
            if (sha1_32(b) == -1111655957) break;
        }



        // Index 705 tries 6 values, 67 through 72.
        for (byte i = 67; i < 73; i++)
        {
            b[705] = i;
            if (sha1_32(b) == -611126673) break;
        }



        for (byte i = -82; i < -74; i++)
        {
            b[706] = i;
            if (sha1_32(b) == 2125209673) break;
        }



        for (byte i = 3; i < 15; i++)
        {
            b[707] = i;
            if (sha1_32(b) == 1998570575) break;
        }



        for (byte i = -39; i < -15; i++)
        {
            b[708] = i;
            if (sha1_32(b) == 2006052520) break;
        }



        for (byte i = -79; i < -60; i++)
        {
            b[709] = i;
            if (sha1_32(b) == -1243051345) break;
        }



        // Index 710 tries 21 values, -101 through -81.
        for (byte i = -101; i < -80; i++)
        {
            b[710] = i;
            if (sha1_32(b) == -1462811004) break;
        }



        for (byte i = 27; i < 40; i++)
        {
            b[711] = i;
            if (sha1_32(b) == 619514662) break;
        }



        for (byte i = -66; i < -52; i++)
        {
            b[712] = i;
            if (sha1_32(b) == -1018490676) break;
        }



        for (byte i = 95; i < 104; i++)
        {
            b[713] = i;
            if (sha1_32(b) == 2015337288) break;
        }



        // Index 714 tries 28 values, 92 through 119.
        for (byte i = 92; i < 120; i++)
        {
            b[714] = i;
            if (sha1_32(b) == 1198184322) break;
        }



        for (byte i = -10; i < 7; i++)
        {
            b[715] = i;
            if (sha1_32(b) == 1702244138) break;
        }



        for (byte i = 14; i < 25; i++)
        {
            b[716] = i;
            if (sha1_32(b) == 655840340) break;
        }



        for (byte i = 76; i < 97; i++)
        {
            b[717] = i;
            if (sha1_32(b) == 2109947051) break;
        }



        for (byte i = -122; i < -104; i++)
        {
            b[718] = i;
            if (sha1_32(b) == 85371536) break;
        }



        for (byte i = -48; i < -35; i++)
        {
            b[719] = i;
            if (sha1_32(b) == 1971379610) break;
        }



        // Index 720 tries 13 values, 112 through 124.
        for (byte i = 112; i < 125; i++)
        {
            b[720] = i;
            if (sha1_32(b) == 1227904042) break;
        }



        for (byte i = -10; i < -3; i++)
        {
            b[721] = i;
            if (sha1_32(b) == 1310041170) break;
        }



        for (byte i = -82; i < -61; i++)
        {
            b[722] = i;
            if (sha1_32(b) == -1230526051) break;
        }



        for (byte i = 44; i < 60; i++)
        {
            b[723] = i;
            if (sha1_32(b) == 569108434) break;
        }



        for (byte i = -66; i < -43; i++)
        {
            b[724] = i;
            if (sha1_32(b) == -1769323678) break;
        }



        // Index 725 tries 9 values, 76 through 84.
        for (byte i = 76; i < 85; i++)
        {
            b[725] = i;
            if (sha1_32(b) == 1095024185) break;
        }



        for (byte i = -70; i < -66; i++)
        {
            b[726] = i;
            if (sha1_32(b) == 1326393874) break;
        }



        for (byte i = -33; i < -7; i++)
        {
            b[727] = i;
            if (sha1_32(b) == 931406006) break;
        }



        for (byte i = -106; i < -94; i++)
        {
            b[728] = i;
            if (sha1_32(b) == 734522719) break;
        }



        for (byte i = 84; i < 89; i++)
        {
            b[729] = i;
            if (sha1_32(b) == 872044179) break;
        }



        // Index 730 tries 17 values, -117 through -101.
        for (byte i = -117; i < -100; i++)
        {
            b[730] = i;
            if (sha1_32(b) == -1935474484) break;
        }



        for (byte i = -81; i < -66; i++)
        {
            b[731] = i;
            if (sha1_32(b) == -885625975) break;
        }



        for (byte i = -116; i < -112; i++)
        {
            b[732] = i;
            if (sha1_32(b) == -82527636) break;
        }



        for (byte i = -128; i < -112; i++)
        {
            b[733] = i;
            if (sha1_32(b) == 631470625) break;
        }



        for (byte i = 85; i < 98; i++)
        {
            b[734] = i;
            if (sha1_32(b) == 393369553) break;
        }



        // Index 735 tries 9 values, 59 through 67.
        for (byte i = 59; i < 68; i++)
        {
            b[735] = i;
            if (sha1_32(b) == -802983369) break;
        }



        for (byte i = -103; i < -79; i++)
        {
            b[736] = i;
            if (sha1_32(b) == -396672165) break;
        }



        for (byte i = -31; i < -14; i++)
        {
            b[737] = i;
            if (sha1_32(b) == 781543890) break;
        }



        for (byte i = 16; i < 28; i++)
        {
            b[738] = i;
            if (sha1_32(b) == 1855381382) break;
        }



        for (byte i = 74; i < 80; i++)
        {
            b[739] = i;
            if (sha1_32(b) == 660208884) break;
        }



        // Index 740 tries 15 values, 41 through 55.
        for (byte i = 41; i < 56; i++)
        {
            b[740] = i;
            if (sha1_32(b) == 73511496) break;
        }



        for (byte i = -15; i < 10; i++)
        {
            b[741] = i;
            if (sha1_32(b) == 203225953) break;
        }



        for (byte i = -41; i < -14; i++)
        {
            b[742] = i;
            if (sha1_32(b) == -206473828) break;
        }



        for (byte i = -128; i < -109; i++)
        {
            b[743] = i;
            if (sha1_32(b) == -317181173) break;
        }



        for (byte i = -103; i < -85; i++)
        {
            b[744] = i;
            if (sha1_32(b) == 1075009430) break;
        }



        // Index 745 has the widest int-counter span, 25 values from 103 through 127.
        for (int i = 103; i < 128; i++)
        {
            b[745] = (byte) i;
            if (sha1_32(b) == -556839495) break;
        }



        for (byte i = -101; i < -95; i++)
        {
            b[746] = i;
            if (sha1_32(b) == -747681000) break;
        }



        for (byte i = -118; i < -109; i++)
        {
            b[747] = i;
            if (sha1_32(b) == 969041952) break;
        }



        // Index 748 tries 22 values, 105 through 126, with a byte counter because the bound 127 is
        // reachable.
        for (byte i = 105; i < 127; i++)
        {
            b[748] = i;
            if (sha1_32(b) == -1853787484) break;
        }



        for (byte i = 68; i < 80; i++)
        {
            b[749] = i;
            if (sha1_32(b) == 1385068895) break;
        }



        // Index 750 tries 11 values, -15 through -5.
        for (byte i = -15; i < -4; i++)
        {
            b[750] = i;
            if (sha1_32(b) == 791272929) break;
        }



        for (byte i = -46; i < -35; i++)
        {
            b[751] = i;
            if (sha1_32(b) == 172437862) break;
        }



        for (byte i = 4; i < 32; i++)
        {
            b[752] = i;
            if (sha1_32(b) == -675361861) break;
        }



        for (byte i = 46; i < 52; i++)
        {
            b[753] = i;
            if (sha1_32(b) == 828787494) break;
        }



        for (byte i = -51; i < -33; i++)
        {
            b[754] = i;
            if (sha1_32(b) == -1727408821) break;
        }



        // Index 755 tries 19 values, 35 through 53.
        for (byte i = 35; i < 54; i++)
        {
            b[755] = i;
            if (sha1_32(b) == -2024964664) break;
        }



        for (byte i = 63; i < 77; i++)
        {
            b[756] = i;
            if (sha1_32(b) == 489404861) break;
        }



        for (byte i = 7; i < 25; i++)
        {
            b[757] = i;
            if (sha1_32(b) == -1209981996) break;
        }



        for (byte i = 96; i < 114; i++)
        {
            b[758] = i;
            if (sha1_32(b) == -1609566554) break;
        }



        for (byte i = -71; i < -49; i++)
        {
            b[759] = i;
            if (sha1_32(b) == 1873691448) break;
        }



        // Index 760 tries 7 values, -57 through -51.
        for (byte i = -57; i < -50; i++)
        {
            b[760] = i;
            if (sha1_32(b) == -771819406) break;
        }



        for (byte i = -73; i < -70; i++)
        {
            b[761] = i;
            if (sha1_32(b) == 1301879144) break;
        }



        for (byte i = 77; i < 97; i++)
        {
            b[762] = i;
            if (sha1_32(b) == -1181864063) break;
        }



        for (byte i = -82; i < -60; i++)
        {
            b[763] = i;
            if (sha1_32(b) == -1447967325) break;
        }



        for (byte i = -9; i < 14; i++)
        {
            b[764] = i;
            if (sha1_32(b) == -1447967325) break;
        }



        // Index 765 tries 9 values, -125 through -117.
        for (byte i = -125; i < -116; i++)
        {
            b[765] = i;
            if (sha1_32(b) == 249929969) break;
        }



        for (byte i = -74; i < -60; i++)
        {
            b[766] = i;
            if (sha1_32(b) == 1714063042) break;
        }



        for (byte i = -84; i < -75; i++)
        {
            b[767] = i;
            if (sha1_32(b) == 269722498) break;
        }



        for (byte i = -65; i < -47; i++)
        {
            b[768] = i;
            if (sha1_32(b) == 2015637636) break;
        }



        for (byte i = -101; i < -88; i++)
        {
            b[769] = i;
            if (sha1_32(b) == -1896725688) break;
        }



        for (byte i = -120; i < -107; i++)
        {
            b[770] = i;
            if (sha1_32(b) == -396899081) break;
        }



        // Index 771 uses the int counter and tries 4 values, 124 through 127.
        for (int i = 124; i < 128; i++)
        {
            b[771] = (byte) i;
            if (sha1_32(b) == 2104927489) break;
        }



        // Index 772 tries 29 values, 3 through 31.
        for (byte i = 3; i < 32; i++)
        {
            b[772] = i;
            if (sha1_32(b) == -699879570) break;
        }



        for (byte i = -97; i < -86; i++)
        {
            b[773] = i;
            if (sha1_32(b) == 1332975487) break;
        }



        for (byte i = 41; i < 60; i++)
        {
            b[774] = i;
            if (sha1_32(b) == 372957740) break;
        }



        for (byte i = -85; i < -72; i++)
        {
            b[775] = i;
            if (sha1_32(b) == 1078033060) break;
        }



        for (byte i = 101; i < 119; i++)
        {
            b[776] = i;
            if (sha1_32(b) == -1283524730) break;
        }



        for (byte i = -126; i < -102; i++)
        {
            b[777] = i;
            if (sha1_32(b) == -969517670) break;
        }



        for (byte i = 26; i < 45; i++)
        {
            b[778] = i;
            if (sha1_32(b) == 110013058) break;
        }



        for (byte i = -80; i < -60; i++)
        {
            b[779] = i;
            if (sha1_32(b) == 688958283) break;
        }



        // Index 780 tries 17 values, -111 through -95.
        for (byte i = -111; i < -94; i++)
        {
            b[780] = i;
            if (sha1_32(b) == 1130059503) break;
        }



        for (byte i = -10; i < 3; i++)
        {
            b[781] = i;
            if (sha1_32(b) == -1600878615) break;
        }



        for (byte i = -104; i < -87; i++)
        {
            b[782] = i;
            if (sha1_32(b) == 695773023) break;
        }



        for (byte i = 83; i < 99; i++)
        {
            b[783] = i;
            if (sha1_32(b) == 351843901) break;
        }



        for (byte i = -2; i < 22; i++)
        {
            b[784] = i;
            if (sha1_32(b) == -113052360) break;
        }



        // Index 785 tries 13 values, -70 through -58.
        for (byte i = -70; i < -57; i++)
        {
            b[785] = i;
            if (sha1_32(b) == 1299463067) break;
        }



        for (byte i = -83; i < -64; i++)
        {
            b[786] = i;
            if (sha1_32(b) == 1590679651) break;
        }



        for (byte i = -71; i < -58; i++)
        {
            b[787] = i;
            if (sha1_32(b) == 1151662891) break;
        }



        for (byte i = 113; i < 117; i++)
        {
            b[788] = i;
            if (sha1_32(b) == 1361863385) break;
        }



        for (byte i = -22; i < -1; i++)
        {
            b[789] = i;
            if (sha1_32(b) == -477209077) break;
        }



        // Index 790 uses the int counter and tries 15 values, 113 through 127.
        for (int i = 113; i < 128; i++)
        {
            b[790] = (byte) i;
            if (sha1_32(b) == 155389675) break;
        }



        for (byte i = -128; i < -121; i++)
        {
            b[791] = i;
            if (sha1_32(b) == 511957869) break;
        }



        for (byte i = -97; i < -74; i++)
        {
            b[792] = i;
            if (sha1_32(b) == -1535350346) break;
        }



        for (byte i = -10; i < 5; i++)
        {
            b[793] = i;
            if (sha1_32(b) == 1114466995) break;
        }



        for (byte i = 87; i < 103; i++)
        {
            b[794] = i;
            if (sha1_32(b) == -1309512773) break;
        }



        // Index 795 tries 9 values, -41 through -33.
        for (byte i = -41; i < -32; i++)
        {
            b[795] = i;
            if (sha1_32(b) == 927401967) break;
        }



        for (byte i = 43; i < 59; i++)
        {
            b[796] = i;
            if (sha1_32(b) == -1491693242) break;
        }



        for (byte i = -22; i < -3; i++)
        {
            b[797] = i;
            if (sha1_32(b) == 1099257693) break;
        }



        for (byte i = 45; i < 63; i++)
        {
            b[798] = i;
            if (sha1_32(b) == 126058550) break;
        }



        for (byte i = -118; i < -107; i++)
        {
            b[799] = i;
            if (sha1_32(b) == -1348400341) break;
        }



        // Index 800 tries 19 values, 44 through 62. At this point 368 trailing bytes are still
        // zero.
        for (byte i = 44; i < 63; i++)
        {
            b[800] = i;
            if (sha1_32(b) == -922179000) break;
        }



        for (byte i = 34; i < 49; i++)
        {
            b[801] = i;
            if (sha1_32(b) == -55651587) break;
        }



        for (byte i = -34; i < -13; i++)
        {
            b[802] = i;
            if (sha1_32(b) == 1021915477) break;
        }



        for (byte i = 82; i < 97; i++)
        {
            b[803] = i;
            if (sha1_32(b) == 1257347025) break;
        }



        for (byte i = -88; i < -71; i++)
        {
            b[804] = i;
            if (sha1_32(b) == 1426851880) break;
        }



        // Index 805 starts at the byte minimum and tries 19 values, -128 through -110.
        for (byte i = -128; i < -109; i++)
        {
            b[805] = i;
            if (sha1_32(b) == 712341898) break;
        }



        for (byte i = -59; i < -50; i++)
        {
            b[806] = i;
            if (sha1_32(b) == 635823722) break;
        }



        for (byte i = 0; i < 9; i++)
        {
            b[807] = i;
            if (sha1_32(b) == 512452610) break;
        }



        for (byte i = 23; i < 40; i++)
        {
            b[808] = i;
            if (sha1_32(b) == 1296644581) break;
        }



        for (byte i = -81; i < -65; i++)
        {
            b[809] = i;
            if (sha1_32(b) == 1377002269) break;
        }



        // Index 810 tries 24 values, -48 through -25.
        for (byte i = -48; i < -24; i++)
        {
            b[810] = i;
            if (sha1_32(b) == 2127284103) break;
        }



        for (byte i = -66; i < -42; i++)
        {
            b[811] = i;
            if (sha1_32(b) == -160672797) break;
        }



        for (byte i = -12; i < 7; i++)
        {
            b[812] = i;
            if (sha1_32(b) == -274584741) break;
        }



        for (byte i = 94; i < 114; i++)
        {
            b[813] = i;
            if (sha1_32(b) == -966922191) break;
        }



        // Index 814 tries 29 values, 5 through 33.
        for (byte i = 5; i < 34; i++)
        {
            b[814] = i;
            if (sha1_32(b) == 1817164259) break;
        }



        for (byte i = 76; i < 88; i++)
        {
            b[815] = i;
            if (sha1_32(b) == -722856592) break;
        }



        for (byte i = -40; i < -30; i++)
        {
            b[816] = i;
            if (sha1_32(b) == 1364215999) break;
        }



        for (byte i = -45; i < -27; i++)
        {
            b[817] = i;
            if (sha1_32(b) == -339121641) break;
        }



        for (byte i = -115; i < -89; i++)
        {
            b[818] = i;
            if (sha1_32(b) == 657109215) break;
        }



        for (byte i = -44; i < -29; i++)
        {
            b[819] = i;
            if (sha1_32(b) == -478255601) break;
        }



        // Index 820 tries 20 values, -75 through -56.
        for (byte i = -75; i < -55; i++)
        {
            b[820] = i;
            if (sha1_32(b) == 2144431796) break;
        }



        for (byte i = 55; i < 81; i++)
        {
            b[821] = i;
            if (sha1_32(b) == -356427855) break;
        }



        for (byte i = 40; i < 66; i++)
        {
            b[822] = i;
            if (sha1_32(b) == 2084469866) break;
        }



        for (byte i = 109; i < 119; i++)
        {
            b[823] = i;
            if (sha1_32(b) == -1503927814) break;
        }



        for (byte i = -8; i < 15; i++)
        {
            b[824] = i;
            if (sha1_32(b) == -206886055) break;
        }



        // Index 825 tries 11 values, -72 through -62.
        for (byte i = -72; i < -61; i++)
        {
            b[825] = i;
            if (sha1_32(b) == 6468850) break;
        }



        for (byte i = -70; i < -66; i++)
        {
            b[826] = i;
            if (sha1_32(b) == 2054479876) break;
        }



        for (byte i = -93; i < -78; i++)
        {
            b[827] = i;
            if (sha1_32(b) == 1272373224) break;
        }



        for (byte i = 64; i < 86; i++)
        {
            b[828] = i;
            if (sha1_32(b) == 1167195333) break;
        }



        for (byte i = -53; i < -29; i++)
        {
            b[829] = i;
            if (sha1_32(b) == -179688375) break;
        }



        // Index 830 tries 17 values, 48 through 64.
        for (byte i = 48; i < 65; i++)
        {
            b[830] = i;
            if (sha1_32(b) == -1378899844) break;
        }



        for (byte i = -50; i < -36; i++)
        {
            b[831] = i;
            if (sha1_32(b) == 1613132823) break;
        }



        for (byte i = 4; i < 11; i++)
        {
            b[832] = i;
            if (sha1_32(b) == -1192555379) break;
        }



        for (byte i = 69; i < 79; i++)
        {
            b[833] = i;
            if (sha1_32(b) == 638754532) break;
        }



        for (byte i = 5; i < 17; i++)
        {
            b[834] = i;
            if (sha1_32(b) == -533559731) break;
        }



        // Index 835 tries 12 values, -84 through -73.
        for (byte i = -84; i < -72; i++)
        {
            b[835] = i;
            if (sha1_32(b) == 1418199826) break;
        }



        for (byte i = 55; i < 63; i++)
        {
            b[836] = i;
            if (sha1_32(b) == 1158399570) break;
        }



        for (byte i = 86; i < 100; i++)
        {
            b[837] = i;
            if (sha1_32(b) == 570982367) break;
        }



        for (byte i = 43; i < 63; i++)
        {
            b[838] = i;
            if (sha1_32(b) == -66226290) break;
        }



        for (byte i = -43; i < -31; i++)
        {
            b[839] = i;
            if (sha1_32(b) == 898217843) break;
        }



        // Index 840 tries 4 values, 66 through 69.
        for (byte i = 66; i < 70; i++)
        {
            b[840] = i;
            if (sha1_32(b) == -1441106009) break;
        }



        for (byte i = -128; i < -122; i++)
        {
            b[841] = i;
            if (sha1_32(b) == -1994040463) break;
        }



        for (byte i = -85; i < -67; i++)
        {
            b[842] = i;
            if (sha1_32(b) == -784536573) break;
        }



        for (byte i = -110; i < -91; i++)
        {
            b[843] = i;
            if (sha1_32(b) == -707303606) break;
        }



        for (byte i = 106; i < 118; i++)
        {
            b[844] = i;
            if (sha1_32(b) == -1414825910) break;
        }



        // Index 845 tries 15 values, 33 through 47.
        for (byte i = 33; i < 48; i++)
        {
            b[845] = i;
            if (sha1_32(b) == -1401857540) break;
        }



        for (byte i = -17; i < 0; i++)
        {
            b[846] = i;
            if (sha1_32(b) == -1719370223) break;
        }



        // Index 847 ties for the widest span, 31 values from 14 through 44.
        for (byte i = 14; i < 45; i++)
        {
            b[847] = i;
            if (sha1_32(b) == -442803391) break;
        }



        for (byte i = 11; i < 30; i++)
        {
            b[848] = i;
            if (sha1_32(b) == -1379957851) break;
        }



        for (byte i = -76; i < -67; i++)
        {
            b[849] = i;
            if (sha1_32(b) == -737021280) break;
        }



        for (byte i = -105; i < -85; i++)
        {
            b[850] = i;
            if (sha1_32(b) == 284165815) break;
        }



        for (byte i = -114; i < -103; i++)
        {
            b[851] = i;
            if (sha1_32(b) == -682512011) break;
        }



        // Index 852 has 2 candidates, 91 and 92.
        for (byte i = 91; i < 93; i++)
        {
            b[852] = i;
            if (sha1_32(b) == 1103423133) break;
        }



        for (byte i = -74; i < -58; i++)
        {
            b[853] = i;
            if (sha1_32(b) == -857357975) break;
        }



        for (byte i = -49; i < -39; i++)
        {
            b[854] = i;
            if (sha1_32(b) == 851085300) break;
        }



        // Index 855 tries 17 values, 20 through 36.
        for (byte i = 20; i < 37; i++)
        {
            b[855] = i;
            if (sha1_32(b) == -933740008) break;
        }



        for (byte i = -115; i < -106; i++)
        {
            b[856] = i;
            if (sha1_32(b) == 477738628) break;
        }



        for (byte i = -128; i < -114; i++)
        {
            b[857] = i;
            if (sha1_32(b) == 1950184533) break;
        }



        for (byte i = -17; i < 0; i++)
        {
            b[858] = i;
            if (sha1_32(b) == -692605397) break;
        }



        for (byte i = -40; i < -27; i++)
        {
            b[859] = i;
            if (sha1_32(b) == -930686887) break;
        }



        // Index 860 tries 6 values, -52 through -47.
        for (byte i = -52; i < -46; i++)
        {
            b[860] = i;
            if (sha1_32(b) == 259017351) break;
        }



        for (byte i = -57; i < -47; i++)
        {
            b[861] = i;
            if (sha1_32(b) == -1616623229) break;
        }



        for (byte i = 80; i < 101; i++)
        {
            b[862] = i;
            if (sha1_32(b) == 526801018) break;
        }



        for (byte i = -57; i < -40; i++)
        {
            b[863] = i;
            if (sha1_32(b) == -267291280) break;
        }



        for (byte i = -26; i < -22; i++)
        {
            b[864] = i;
            if (sha1_32(b) == 2022333791) break;
        }



        // Index 865 tries 24 values, -92 through -69.
        for (byte i = -92; i < -68; i++)
        {
            b[865] = i;
            if (sha1_32(b) == -95329317) break;
        }



        for (byte i = -97; i < -83; i++)
        {
            b[866] = i;
            if (sha1_32(b) == 286362886) break;
        }



        for (byte i = -90; i < -70; i++)
        {
            b[867] = i;
            if (sha1_32(b) == -253815437) break;
        }



        for (byte i = -122; i < -100; i++)
        {
            b[868] = i;
            if (sha1_32(b) == -1619333677) break;
        }



        for (byte i = 77; i < 102; i++)
        {
            b[869] = i;
            if (sha1_32(b) == 1968919569) break;
        }



        // Index 870 tries 8 values, -2 through 5.
        for (byte i = -2; i < 6; i++)
        {
            b[870] = i;
            if (sha1_32(b) == -935269599) break;
        }



        for (byte i = -80; i < -59; i++)
        {
            b[871] = i;
            if (sha1_32(b) == 654234628) break;
        }



        for (byte i = 100; i < 111; i++)
        {
            b[872] = i;
            if (sha1_32(b) == 1122260398) break;
        }



        for (byte i = 79; i < 96; i++)
        {
            b[873] = i;
            if (sha1_32(b) == 777958276) break;
        }



        for (byte i = 75; i < 88; i++)
        {
            b[874] = i;
            if (sha1_32(b) == 1292554388) break;
        }



        // Index 875 tries 8 values, -90 through -83.
        for (byte i = -90; i < -82; i++)
        {
            b[875] = i;
            if (sha1_32(b) == -467185624) break;
        }



        for (byte i = 42; i < 60; i++)
        {
            b[876] = i;
            if (sha1_32(b) == 1599146066) break;
        }



        for (byte i = -77; i < -63; i++)
        {
            b[877] = i;
            if (sha1_32(b) == -1779986177) break;
        }



        for (byte i = -75; i < -55; i++)
        {
            b[878] = i;
            if (sha1_32(b) == -729789515) break;
        }



        for (byte i = -69; i < -56; i++)
        {
            b[879] = i;
            if (sha1_32(b) == 2118860211) break;
        }



        // Index 880 tries 28 values, 43 through 70.
        for (byte i = 43; i < 71; i++)
        {
            b[880] = i;
            if (sha1_32(b) == 1142130071) break;
        }



        for (byte i = -43; i < -27; i++)
        {
            b[881] = i;
            if (sha1_32(b) == 792357103) break;
        }



        for (byte i = -52; i < -39; i++)
        {
            b[882] = i;
            if (sha1_32(b) == 264496961) break;
        }



        for (byte i = 93; i < 104; i++)
        {
            b[883] = i;
            if (sha1_32(b) == 1875791071) break;
        }



        for (byte i = -108; i < -86; i++)
        {
            b[884] = i;
            if (sha1_32(b) == 1323538155) break;
        }



        // Index 885 tries 13 values, -124 through -112.
        for (byte i = -124; i < -111; i++)
        {
            b[885] = i;
            if (sha1_32(b) == -282450487) break;
        }



        for (byte i = -73; i < -58; i++)
        {
            b[886] = i;
            if (sha1_32(b) == -531745287) break;
        }



        for (byte i = -60; i < -42; i++)
        {
            b[887] = i;
            if (sha1_32(b) == 931395004) break;
        }



        for (byte i = -66; i < -47; i++)
        {
            b[888] = i;
            if (sha1_32(b) == -1205369989) break;
        }



        for (byte i = 22; i < 32; i++)
        {
            b[889] = i;
            if (sha1_32(b) == -19482377) break;
        }



        // Index 890 tries 20 values, -44 through -25.
        for (byte i = -44; i < -24; i++)
        {
            b[890] = i;
            if (sha1_32(b) == -639376488) break;
        }



        for (byte i = -59; i < -46; i++)
        {
            b[891] = i;
            if (sha1_32(b) == -376164266) break;
        }



        for (byte i = -128; i < -114; i++)
        {
            b[892] = i;
            if (sha1_32(b) == 1372637340) break;
        }



        // Index 893 tries 28 values from -1 through 26.
        for (byte i = -1; i < 27; i++)
        {
            b[893] = i;
            if (sha1_32(b) == 1164369330) break;
        }



        for (byte i = -8; i < 1; i++)
        {
            b[894] = i;
            if (sha1_32(b) == 963961805) break;
        }



        for (byte i = 29; i < 39; i++)
        {
            b[895] = i;
            if (sha1_32(b) == 198822838) break;
        }



        for (byte i = -4; i < 11; i++)
        {
            b[896] = i;
            if (sha1_32(b) == 2096756813) break;
        }



        // Index 897 uses the int counter and tries 11 values, 117 through 127.
        for (int i = 117; i < 128; i++)
        {
            b[897] = (byte) i;
            if (sha1_32(b) == 420997687) break;
        }



        for (byte i = -98; i < -87; i++)
        {
            b[898] = i;
            if (sha1_32(b) == -1708485254) break;
        }



        for (byte i = 80; i < 94; i++)
        {
            b[899] = i;
            if (sha1_32(b) == 2030977267) break;
        }



        for (byte i = 57; i < 74; i++)
        {
            b[900] = i;
            if (sha1_32(b) == -237930690) break;
        }



        // Index 901 uses the int counter and tries 13 values, 115 through 127.
        for (int i = 115; i < 128; i++)
        {
            b[901] = (byte) i;
            if (sha1_32(b) == -1084247769) break;
        }



        for (byte i = -34; i < -24; i++)
        {
            b[902] = i;
            if (sha1_32(b) == -1772243042) break;
        }



        for (byte i = -108; i < -98; i++)
        {
            b[903] = i;
            if (sha1_32(b) == 1159917387) break;
        }



        for (byte i = 21; i < 33; i++)
        {
            b[904] = i;
            if (sha1_32(b) == -1437725852) break;
        }



        // Index 905 tries 16 values, 53 through 68.
        for (byte i = 53; i < 69; i++)
        {
            b[905] = i;
            if (sha1_32(b) == 1566188380) break;
        }



        for (byte i = -29; i < -12; i++)
        {
            b[906] = i;
            if (sha1_32(b) == 621650953) break;
        }



        for (byte i = 27; i < 47; i++)
        {
            b[907] = i;
            if (sha1_32(b) == 136169607) break;
        }



        for (byte i = 74; i < 87; i++)
        {
            b[908] = i;
            if (sha1_32(b) == -668539339) break;
        }



        for (byte i = 103; i < 114; i++)
        {
            b[909] = i;
            if (sha1_32(b) == 1619875382) break;
        }



        // Index 910 tries 8 values, 112 through 119.
        for (byte i = 112; i < 120; i++)
        {
            b[910] = i;
            if (sha1_32(b) == 319371879) break;
        }



        for (byte i = 89; i < 103; i++)
        {
            b[911] = i;
            if (sha1_32(b) == -947562070) break;
        }



        for (byte i = 66; i < 91; i++)
        {
            b[912] = i;
            if (sha1_32(b) == -591312510) break;
        }



        for (byte i = -48; i < -38; i++)
        {
            b[913] = i;
            if (sha1_32(b) == 1777310256) break;
        }



        for (byte i = -58; i < -40; i++)
        {
            b[914] = i;
            if (sha1_32(b) == -1967281208) break;
        }



        // Index 915 tries 17 values, 97 through 113.
        for (byte i = 97; i < 114; i++)
        {
            b[915] = i;
            if (sha1_32(b) == 1451851214) break;
        }



        for (byte i = -128; i < -110; i++)
        {
            b[916] = i;
            if (sha1_32(b) == -976919517) break;
        }



        for (byte i = 57; i < 76; i++)
        {
            b[917] = i;
            if (sha1_32(b) == 2142590581) break;
        }



        for (byte i = -94; i < -73; i++)
        {
            b[918] = i;
            if (sha1_32(b) == -1355274945) break;
        }



        // Index 919 tries 29 values, 91 through 119.
        for (byte i = 91; i < 120; i++)
        {
            b[919] = i;
            if (sha1_32(b) == -971720213) break;
        }



        for (byte i = -86; i < -68; i++)
        {
            b[920] = i;
            if (sha1_32(b) == -1567137203) break;
        }



        for (byte i = 8; i < 26; i++)
        {
            b[921] = i;
            if (sha1_32(b) == -1457449707) break;
        }



        for (byte i = -27; i < -3; i++)
        {
            b[922] = i;
            if (sha1_32(b) == 350983867) break;
        }



        for (byte i = 44; i < 57; i++)
        {
            b[923] = i;
            if (sha1_32(b) == -304167676) break;
        }



        for (byte i = -63; i < -55; i++)
        {
            b[924] = i;
            if (sha1_32(b) == -1999043139) break;
        }



        // Index 925 tries 11 values, 21 through 31.
        for (byte i = 21; i < 32; i++)
        {
            b[925] = i;
            if (sha1_32(b) == 694320933) break;
        }



        for (byte i = 105; i < 111; i++)
        {
            b[926] = i;
            if (sha1_32(b) == -536150107) break;
        }



        for (byte i = -40; i < -16; i++)
        {
            b[927] = i;
            if (sha1_32(b) == 718057512) break;
        }



        for (byte i = 2; i < 31; i++)
        {
            b[928] = i;
            if (sha1_32(b) == 45746459) break;
        }



        for (byte i = 76; i < 88; i++)
        {
            b[929] = i;
            if (sha1_32(b) == 1888717150) break;
        }



        // Index 930 tries 29 values, -28 through 0. The bound 1 makes zero the last candidate.
        for (byte i = -28; i < 1; i++)
        {
            b[930] = i;
            if (sha1_32(b) == -1215804393) break;
        }



        for (byte i = 1; i < 26; i++)
        {
            b[931] = i;
            if (sha1_32(b) == 61671807) break;
        }



        for (byte i = -75; i < -57; i++)
        {
            b[932] = i;
            if (sha1_32(b) == 140486645) break;
        }



        for (byte i = 51; i < 67; i++)
        {
            b[933] = i;
            if (sha1_32(b) == -2075530759) break;
        }



        for (byte i = -110; i < -80; i++)
        {
            b[934] = i;
            if (sha1_32(b) == -1974303998) break;
        }



        // Index 935 uses the int counter and tries 7 values, 121 through 127.
        for (int i = 121; i < 128; i++)
        {
            b[935] = (byte) i;
            if (sha1_32(b) == 1353243068) break;
        }



        for (byte i = -92; i < -66; i++)
        {
            b[936] = i;
            if (sha1_32(b) == -1106679221) break;
        }



        for (byte i = -46; i < -32; i++)
        {
            b[937] = i;
            if (sha1_32(b) == -562276242) break;
        }



        for (byte i = 75; i < 87; i++)
        {
            b[938] = i;
            if (sha1_32(b) == 1743049412) break;
        }



        for (byte i = 71; i < 93; i++)
        {
            b[939] = i;
            if (sha1_32(b) == -1229659348) break;
        }



        // Index 940 tries 5 values, -62 through -58.
        for (byte i = -62; i < -57; i++)
        {
            b[940] = i;
            if (sha1_32(b) == 892810541) break;
        }



        for (byte i = 40; i < 51; i++)
        {
            b[941] = i;
            if (sha1_32(b) == -1468496022) break;
        }



        for (byte i = -62; i < -48; i++)
        {
            b[942] = i;
            if (sha1_32(b) == 1857605086) break;
        }



        // Index 943 uses the int counter and tries 18 values, 110 through 127.
        for (int i = 110; i < 128; i++)
        {
            b[943] = (byte) i;
            if (sha1_32(b) == 95488468) break;
        }



        for (byte i = -75; i < -50; i++)
        {
            b[944] = i;
            if (sha1_32(b) == -1905155335) break;
        }



        for (byte i = 4; i < 19; i++)
        {
            b[945] = i;
            if (sha1_32(b) == -698014712) break;
        }



        for (byte i = -2; i < 4; i++)
        {
            b[946] = i;
            if (sha1_32(b) == -698014712) break;
        }



        for (byte i = -59; i < -43; i++)
        {
            b[947] = i;
            if (sha1_32(b) == 289976854) break;
        }



        for (byte i = -33; i < -23; i++)
        {
            b[948] = i;
            if (sha1_32(b) == 1983095793) break;
        }



        for (byte i = -4; i < 20; i++)
        {
            b[949] = i;
            if (sha1_32(b) == 412323377) break;
        }



        // Index 950 tries 30 values, -62 through -33.
        for (byte i = -62; i < -32; i++)
        {
            b[950] = i;
            if (sha1_32(b) == -197207604) break;
        }



        for (byte i = 62; i < 69; i++)
        {
            b[951] = i;
            if (sha1_32(b) == -2093989203) break;
        }



        for (byte i = -31; i < -23; i++)
        {
            b[952] = i;
            if (sha1_32(b) == -2091882999) break;
        }



        for (byte i = -94; i < -67; i++)
        {
            b[953] = i;
            if (sha1_32(b) == -227257109) break;
        }



        for (byte i = 82; i < 97; i++)
        {
            b[954] = i;
            if (sha1_32(b) == -2095727433) break;
        }



        // Index 955 starts at the byte minimum and tries 13 values, -128 through -116.
        for (byte i = -128; i < -115; i++)
        {
            b[955] = i;
            if (sha1_32(b) == 77451039) break;
        }



        for (byte i = -116; i < -113; i++)
        {
            b[956] = i;
            if (sha1_32(b) == -797374262) break;
        }



        for (byte i = 80; i < 96; i++)
        {
            b[957] = i;
            if (sha1_32(b) == -755922996) break;
        }



        for (byte i = -70; i < -42; i++)
        {
            b[958] = i;
            if (sha1_32(b) == 219839889) break;
        }



        for (byte i = -30; i < -22; i++)
        {
            b[959] = i;
            if (sha1_32(b) == 556049098) break;
        }



        // Index 960 tries 12 values, 54 through 65.
        for (byte i = 54; i < 66; i++)
        {
            b[960] = i;
            if (sha1_32(b) == 394440400) break;
        }



        for (byte i = 78; i < 83; i++)
        {
            b[961] = i;
            if (sha1_32(b) == 1096731736) break;
        }



        // Index 962 tries 4 values, 118 through 121.
        for (byte i = 118; i < 122; i++)
        {
            b[962] = i;
            if (sha1_32(b) == -1027410528) break;
        }



        // Index 963 uses an int counter for only 2 candidates, 126 and 127, because the bound 128
        // does not fit in a byte.
        for (int i = 126; i < 128; i++)
        {
            b[963] = (byte) i;
            if (sha1_32(b) == 1364303481) break;
        }



        for (byte i = -57; i < -44; i++)
        {
            b[964] = i;
            if (sha1_32(b) == -2056240666) break;
        }



        // Index 965 uses the int counter and tries 19 values, 109 through 127.
        for (int i = 109; i < 128; i++)
        {
            b[965] = (byte) i;
            if (sha1_32(b) == -1225075527) break;
        }



        for (byte i = 44; i < 58; i++)
        {
            b[966] = i;
            if (sha1_32(b) == -1213765501) break;
        }



        for (byte i = -15; i < 14; i++)
        {
            b[967] = i;
            if (sha1_32(b) == -1213765501) break;
        }



        for (byte i = -112; i < -90; i++)
        {
            b[968] = i;
            if (sha1_32(b) == -1909485622) break;
        }



        for (byte i = -100; i < -86; i++)
        {
            b[969] = i;
            if (sha1_32(b) == -666140302) break;
        }



        // Index 970 tries 6 values, -102 through -97.
        for (byte i = -102; i < -96; i++)
        {
            b[970] = i;
            if (sha1_32(b) == 2079193228) break;
        }



        for (byte i = 31; i < 40; i++)
        {
            b[971] = i;
            if (sha1_32(b) == 1245563966) break;
        }



        for (byte i = -21; i < -6; i++)
        {
            b[972] = i;
            if (sha1_32(b) == 5963417) break;
        }



        // Index 973 uses the int counter and tries 13 values, 115 through 127.
        for (int i = 115; i < 128; i++)
        {
            b[973] = (byte) i;
            if (sha1_32(b) == -778157525) break;
        }



        for (byte i = -1; i < 22; i++)
        {
            b[974] = i;
            if (sha1_32(b) == 2012595311) break;
        }



        // Index 975 tries 8 values, 47 through 54.
        for (byte i = 47; i < 55; i++)
        {
            b[975] = i;
            if (sha1_32(b) == 830708247) break;
        }



        for (byte i = -10; i < 13; i++)
        {
            b[976] = i;
            if (sha1_32(b) == 306299887) break;
        }



        for (byte i = -101; i < -91; i++)
        {
            b[977] = i;
            if (sha1_32(b) == 1210031) break;
        }



        for (byte i = -98; i < -76; i++)
        {
            b[978] = i;
            if (sha1_32(b) == 1772919811) break;
        }



        // Index 979 uses the int counter and tries 12 values, 116 through 127.
        for (int i = 116; i < 128; i++)
        {
            b[979] = (byte) i;
            if (sha1_32(b) == -809692636) break;
        }



        for (byte i = -28; i < -23; i++)
        {
            b[980] = i;
            if (sha1_32(b) == -1363025765) break;
        }



        for (byte i = 5; i < 14; i++)
        {
            b[981] = i;
            if (sha1_32(b) == -1854318745) break;
        }



        for (byte i = -84; i < -74; i++)
        {
            b[982] = i;
            if (sha1_32(b) == -1880956933) break;
        }



        for (byte i = -66; i < -51; i++)
        {
            b[983] = i;
            if (sha1_32(b) == 412889590) break;
        }



        for (byte i = -79; i < -53; i++)
        {
            b[984] = i;
            if (sha1_32(b) == 59982605) break;
        }



        // Index 985 uses the int counter and tries 17 values, 111 through 127.
        for (int i = 111; i < 128; i++)
        {
            b[985] = (byte) i;
            if (sha1_32(b) == 186100101) break;
        }



        for (byte i = -45; i < -28; i++)
        {
            b[986] = i;
            if (sha1_32(b) == 1946036196) break;
        }



        for (byte i = -95; i < -87; i++)
        {
            b[987] = i;
            if (sha1_32(b) == 2094631003) break;
        }



        for (byte i = 87; i < 95; i++)
        {
            b[988] = i;
            if (sha1_32(b) == 1835000234) break;
        }



        for (byte i = 16; i < 29; i++)
        {
            b[989] = i;
            if (sha1_32(b) == -1009017243) break;
        }



        // Index 990 tries 22 values, 78 through 99.
        for (byte i = 78; i < 100; i++)
        {
            b[990] = i;
            if (sha1_32(b) == 2047403540) break;
        }



        for (byte i = -67; i < -50; i++)
        {
            b[991] = i;
            if (sha1_32(b) == -856750189) break;
        }



        for (byte i = -105; i < -96; i++)
        {
            b[992] = i;
            if (sha1_32(b) == 1756239764) break;
        }



        for (byte i = 66; i < 93; i++)
        {
            b[993] = i;
            if (sha1_32(b) == -544239838) break;
        }



        for (byte i = -21; i < -7; i++)
        {
            b[994] = i;
            if (sha1_32(b) == -1966760236) break;
        }



        // Index 995 tries 6 values, -112 through -107.
        for (byte i = -112; i < -106; i++)
        {
            b[995] = i;
            if (sha1_32(b) == -1871528497) break;
        }



        for (byte i = 61; i < 70; i++)
        {
            b[996] = i;
            if (sha1_32(b) == -2041147358) break;
        }



        for (byte i = -11; i < 7; i++)
        {
            b[997] = i;
            if (sha1_32(b) == 1321591881) break;
        }



        for (byte i = -36; i < -23; i++)
        {
            b[998] = i;
            if (sha1_32(b) == -724290292) break;
        }



        // Index 999 has 2 candidates, 24 and 25.
        for (byte i = 24; i < 26; i++)
        {
            b[999] = i;
            if (sha1_32(b) == 1385243869) break;
        }



        // Index 1000 tries 23 values, -44 through -22. Only 168 bytes after this index are still
        // zero.
        for (byte i = -44; i < -21; i++)
        {
            b[1000] = i;
            if (sha1_32(b) == -1105623753) break;
        }



        for (byte i = -116; i < -113; i++)
        {
            b[1001] = i;
            if (sha1_32(b) == 281545324) break;
        }



        for (byte i = 50; i < 69; i++)
        {
            b[1002] = i;
            if (sha1_32(b) == -1216382098) break;
        }



        for (byte i = -86; i < -73; i++)
        {
            b[1003] = i;
            if (sha1_32(b) == 28341979) break;
        }



        for (byte i = -60; i < -33; i++)
        {
            b[1004] = i;
            if (sha1_32(b) == -392994390) break;
        }



        // Index 1005 tries 26 values, 81 through 106.
        for (byte i = 81; i < 107; i++)
        {
            b[1005] = i;
            if (sha1_32(b) == -1477476103) break;
        }



        for (byte i = -39; i < -26; i++)
        {
            b[1006] = i;
            if (sha1_32(b) == 1840543332) break;
        }



        for (byte i = -69; i < -50; i++)
        {
            b[1007] = i;
            if (sha1_32(b) == 909622103) break;
        }



        for (byte i = 99; i < 114; i++)
        {
            b[1008] = i;
            if (sha1_32(b) == 1681108872) break;
        }



        for (byte i = -122; i < -116; i++)
        {
            b[1009] = i;
            if (sha1_32(b) == -1060765763) break;
        }



        // Index 1010 tries 6 values, -50 through -45.
        for (byte i = -50; i < -44; i++)
        {
            b[1010] = i;
            if (sha1_32(b) == -706787236) break;
        }



        for (byte i = 44; i < 56; i++)
        {
            b[1011] = i;
            if (sha1_32(b) == 751731934) break;
        }



        for (byte i = -72; i < -60; i++)
        {
            b[1012] = i;
            if (sha1_32(b) == -1099984113) break;
        }



        for (byte i = -107; i < -101; i++)
        {
            b[1013] = i;
            if (sha1_32(b) == 1135832010) break;
        }



        for (byte i = -76; i < -60; i++)
        {
            b[1014] = i;
            if (sha1_32(b) == 603544330) break;
        }



        // Index 1015 tries 15 values, 5 through 19.
        for (byte i = 5; i < 20; i++)
        {
            b[1015] = i;
            if (sha1_32(b) == -561464521) break;
        }



        for (byte i = -39; i < -29; i++)
        {
            b[1016] = i;
            if (sha1_32(b) == 1776373814) break;
        }



        for (byte i = 58; i < 69; i++)
        {
            b[1017] = i;
            if (sha1_32(b) == 108672268) break;
        }



        for (byte i = 10; i < 19; i++)
        {
            b[1018] = i;
            if (sha1_32(b) == 1324603278) break;
        }



        for (byte i = -6; i < 4; i++)
        {
            b[1019] = i;
            if (sha1_32(b) == 1001795379) break;
        }



        // Index 1020 tries 19 values, -37 through -19.
        for (byte i = -37; i < -18; i++)
        {
            b[1020] = i;
            if (sha1_32(b) == -1233705429) break;
        }



        for (byte i = -118; i < -115; i++)
        {
            b[1021] = i;
            if (sha1_32(b) == 529978243) break;
        }



        for (byte i = 15; i < 41; i++)
        {
            b[1022] = i;
            if (sha1_32(b) == 1972254010) break;
        }



        for (byte i = -75; i < -59; i++)
        {
            b[1023] = i;
            if (sha1_32(b) == 1514020421) break;
        }



        // Index 1024 tries 9 values, 92 through 100.
        for (byte i = 92; i < 101; i++)
        {
            b[1024] = i;
            if (sha1_32(b) == -2006322361) break;
        }



        for (byte i = -49; i < -43; i++)
        {
            b[1025] = i;
            if (sha1_32(b) == 1569273036) break;
        }



        for (byte i = 32; i < 40; i++)
        {
            b[1026] = i;
            if (sha1_32(b) == -869580747) break;
        }



        for (byte i = -75; i < -66; i++)
        {
            b[1027] = i;
            if (sha1_32(b) == 166721868) break;
        }



        for (byte i = 37; i < 63; i++)
        {
            b[1028] = i;
            if (sha1_32(b) == 1542898009) break;
        }



        for (byte i = -70; i < -66; i++)
        {
            b[1029] = i;
            if (sha1_32(b) == 220168722) break;
        }



        // Index 1030 tries 23 values from -6 through 16, crossing zero.
        for (byte i = -6; i < 17; i++)
        {
            b[1030] = i;
            if (sha1_32(b) == -1703688417) break;
        }



        for (byte i = -102; i < -97; i++)
        {
            b[1031] = i;
            if (sha1_32(b) == 375859611) break;
        }



        for (byte i = -43; i < -17; i++)
        {
            b[1032] = i;
            if (sha1_32(b) == -1045126424) break;
        }



        for (byte i = -13; i < 12; i++)
        {
            b[1033] = i;
            if (sha1_32(b) == 2048119132) break;
        }



        for (byte i = -85; i < -66; i++)
        {
            b[1034] = i;
            if (sha1_32(b) == 1449769541) break;
        }



        // Index 1035 tries 23 values, 25 through 47.
        for (byte i = 25; i < 48; i++)
        {
            b[1035] = i;
            if (sha1_32(b) == -35522529) break;
        }



        for (byte i = -108; i < -97; i++)
        {
            b[1036] = i;
            if (sha1_32(b) == -1035774685) break;
        }



        for (byte i = -111; i < -89; i++)
        {
            b[1037] = i;
            if (sha1_32(b) == -273786186) break;
        }



        for (byte i = 82; i < 95; i++)
        {
            b[1038] = i;
            if (sha1_32(b) == -722617240) break;
        }



        for (byte i = 75; i < 86; i++)
        {
            b[1039] = i;
            if (sha1_32(b) == -165055713) break;
        }



        // Index 1040 tries 23 values, -118 through -96.
        for (byte i = -118; i < -95; i++)
        {
            b[1040] = i;
            if (sha1_32(b) == 523595108) break;
        }



        for (byte i = -99; i < -92; i++)
        {
            b[1041] = i;
            if (sha1_32(b) == -1168599205) break;
        }



        for (byte i = -11; i < 9; i++)
        {
            b[1042] = i;
            if (sha1_32(b) == -1972380369) break;
        }



        for (byte i = -79; i < -66; i++)
        {
            b[1043] = i;
            if (sha1_32(b) == 377123317) break;
        }



        for (byte i = -98; i < -79; i++)
        {
            b[1044] = i;
            if (sha1_32(b) == -808330767) break;
        }



        // Index 1045 tries 11 values, 15 through 25.
        for (byte i = 15; i < 26; i++)
        {
            b[1045] = i;
            if (sha1_32(b) == 1830056838) break;
        }



        for (byte i = 83; i < 101; i++)
        {
            b[1046] = i;
            if (sha1_32(b) == -1801911709) break;
        }



        for (byte i = -1; i < 7; i++)
        {
            b[1047] = i;
            if (sha1_32(b) == 287666766) break;
        }



        // Index 1048 tries 26 values from -20 through 5.
        for (byte i = -20; i < 6; i++)
        {
            b[1048] = i;
            if (sha1_32(b) == -2105004481) break;
        }



        for (byte i = -40; i < -28; i++)
        {
            b[1049] = i;
            if (sha1_32(b) == 1438436520) break;
        }



        // Index 1050 tries 10 values, -52 through -43.
        for (byte i = -52; i < -42; i++)
        {
            b[1050] = i;
            if (sha1_32(b) == -1034774412) break;
        }



        for (byte i = 18; i < 29; i++)
        {
            b[1051] = i;
            if (sha1_32(b) == 322666879) break;
        }



        for (byte i = 19; i < 41; i++)
        {
            b[1052] = i;
            if (sha1_32(b) == -1406536406) break;
        }



        for (byte i = -10; i < 13; i++)
        {
            b[1053] = i;
            if (sha1_32(b) == -240598794) break;
        }



        // Index 1054 uses the int counter and tries 11 values, 117 through 127.
        for (int i = 117; i < 128; i++)
        {
            b[1054] = (byte) i;
            if (sha1_32(b) == 2008714458) break;
        }



        for (byte i = -42; i < -30; i++)
        {
            b[1055] = i;
            if (sha1_32(b) == -1332481788) break;
        }



        for (byte i = 87; i < 92; i++)
        {
            b[1056] = i;
            if (sha1_32(b) == 1160065443) break;
        }



        // Index 1057 tries 3 values, -4 through -2.
        for (byte i = -4; i < -1; i++)
        {
            b[1057] = i;
            if (sha1_32(b) == -192517702) break;
        }



        for (byte i = 53; i < 80; i++)
        {
            b[1058] = i;
            if (sha1_32(b) == -47772858) break;
        }



        for (byte i = -46; i < -27; i++)
        {
            b[1059] = i;
            if (sha1_32(b) == -1181824243) break;
        }



        // Index 1060 uses the int counter and tries 12 values, 116 through 127.
        for (int i = 116; i < 128; i++)
        {
            b[1060] = (byte) i;
            if (sha1_32(b) == -404850138) break;
        }



        for (byte i = -5; i < 11; i++)
        {
            b[1061] = i;
            if (sha1_32(b) == 1959094860) break;
        }



        for (byte i = 86; i < 101; i++)
        {
            b[1062] = i;
            if (sha1_32(b) == 1994573873) break;
        }



        for (byte i = -2; i < 1; i++)
        {
            b[1063] = i;
            if (sha1_32(b) == 1994573873) break;
        }



        for (byte i = 66; i < 75; i++)
        {
            b[1064] = i;
            if (sha1_32(b) == 261143374) break;
        }



        // Index 1065 tries 21 values, 41 through 61.
        for (byte i = 41; i < 62; i++)
        {
            b[1065] = i;
            if (sha1_32(b) == -1534347129) break;
        }



        for (byte i = 86; i < 93; i++)
        {
            b[1066] = i;
            if (sha1_32(b) == 1160509723) break;
        }



        for (byte i = 96; i < 103; i++)
        {
            b[1067] = i;
            if (sha1_32(b) == 1465519770) break;
        }



        for (byte i = -57; i < -39; i++)
        {
            b[1068] = i;
            if (sha1_32(b) == 799275830) break;
        }



        for (byte i = -62; i < -47; i++)
        {
            b[1069] = i;
            if (sha1_32(b) == -633950161) break;
        }



        // Index 1070 tries 22 values, 75 through 96.
        for (byte i = 75; i < 97; i++)
        {
            b[1070] = i;
            if (sha1_32(b) == 1887594582) break;
        }



        for (byte i = -88; i < -66; i++)
        {
            b[1071] = i;
            if (sha1_32(b) == -1242606283) break;
        }



        for (byte i = -22; i < -7; i++)
        {
            b[1072] = i;
            if (sha1_32(b) == -827145561) break;
        }



        for (byte i = -128; i < -113; i++)
        {
            b[1073] = i;
            if (sha1_32(b) == 158612962) break;
        }



        for (byte i = -117; i < -94; i++)
        {
            b[1074] = i;
            if (sha1_32(b) == -216909859) break;
        }



        // Index 1075 tries 13 values, -28 through -16.
        for (byte i = -28; i < -15; i++)
        {
            b[1075] = i;
            if (sha1_32(b) == -1040585307) break;
        }



        for (byte i = -65; i < -53; i++)
        {
            b[1076] = i;
            if (sha1_32(b) == -1548914349) break;
        }



        for (byte i = -1; i < 15; i++)
        {
            b[1077] = i;
            if (sha1_32(b) == 1264876652) break;
        }



        for (byte i = -3; i < 13; i++)
        {
            b[1078] = i;
            if (sha1_32(b) == 1458564541) break;
        }



        for (byte i = -20; i < -13; i++)
        {
            b[1079] = i;
            if (sha1_32(b) == 1331145947) break;
        }



        // Index 1080 tries 22 values, 105 through 126, under a byte counter bounded by 127.
        for (byte i = 105; i < 127; i++)
        {
            b[1080] = i;
            if (sha1_32(b) == 57162714) break;
        }



        for (byte i = -19; i < -8; i++)
        {
            b[1081] = i;
            if (sha1_32(b) == 1151709942) break;
        }



        for (byte i = 63; i < 66; i++)
        {
            b[1082] = i;
            if (sha1_32(b) == -1980211500) break;
        }



        for (byte i = -25; i < -1; i++)
        {
            b[1083] = i;
            if (sha1_32(b) == 563907125) break;
        }



        // Index 1084 has a single candidate, -66, so the slot is simply set to -66 and checked
        // once.
        for (byte i = -66; i < -65; i++)
        {
            b[1084] = i;
            if (sha1_32(b) == 83528867) break;
        }



        // Index 1085 tries 7 values, -82 through -76.
        for (byte i = -82; i < -75; i++)
        {
            b[1085] = i;
            if (sha1_32(b) == -1906937384) break;
        }



        for (byte i = -18; i < -8; i++)
        {
            b[1086] = i;
            if (sha1_32(b) == 1638733591) break;
        }



        for (byte i = -7; i < 1; i++)
        {
            b[1087] = i;
            if (sha1_32(b) == 1010102669) break;
        }



        for (byte i = 54; i < 73; i++)
        {
            b[1088] = i;
            if (sha1_32(b) == 1437412893) break;
        }



        for (byte i = 74; i < 88; i++)
        {
            b[1089] = i;
            if (sha1_32(b) == -2041745138) break;
        }



        // Index 1090 tries 6 values, -126 through -121.
        for (byte i = -126; i < -120; i++)
        {
            b[1090] = i;
            if (sha1_32(b) == 1482495718) break;
        }



        for (byte i = 90; i < 113; i++)
        {
            b[1091] = i;
            if (sha1_32(b) == -2037104429) break;
        }



        for (byte i = -128; i < -107; i++)
        {
            b[1092] = i;
            if (sha1_32(b) == -318440146) break;
        }



        for (byte i = -21; i < -12; i++)
        {
            b[1093] = i;
            if (sha1_32(b) == 2022936169) break;
        }



        for (byte i = 15; i < 25; i++)
        {
            b[1094] = i;
            if (sha1_32(b) == 1074412023) break;
        }



        // Index 1095 tries 18 values, 92 through 109.
        for (byte i = 92; i < 110; i++)
        {
            b[1095] = i;
            if (sha1_32(b) == 174199933) break;
        }



        for (byte i = 3; i < 16; i++)
        {
            b[1096] = i;
            if (sha1_32(b) == -1573473253) break;
        }



        for (byte i = 52; i < 74; i++)
        {
            b[1097] = i;
            if (sha1_32(b) == 1495482519) break;
        }



        // Index 1098 uses the int counter and tries 8 values, 120 through 127.
        for (int i = 120; i < 128; i++)
        {
            b[1098] = (byte) i;
            if (sha1_32(b) == 638351207) break;
        }



        for (byte i = 4; i < 20; i++)
        {
            b[1099] = i;
            if (sha1_32(b) == 1306908281) break;
        }



        // Index 1100 tries 19 values, 84 through 102.
        for (byte i = 84; i < 103; i++)
        {
            b[1100] = i;
            if (sha1_32(b) == 2092496919) break;
        }



        for (byte i = -13; i < -3; i++)
        {
            b[1101] = i;
            if (sha1_32(b) == -275387515) break;
        }



        for (byte i = 80; i < 103; i++)
        {
            b[1102] = i;
            if (sha1_32(b) == 466675233) break;
        }



        for (byte i = 26; i < 30; i++)
        {
            b[1103] = i;
            if (sha1_32(b) == 726612345) break;
        }



        // Index 1104 uses the int counter and tries 14 values, 114 through 127.
        for (int i = 114; i < 128; i++)
        {
            b[1104] = (byte) i;
            if (sha1_32(b) == -1702211129) break;
        }



        // Index 1105 tries 6 values, 33 through 38.
        for (byte i = 33; i < 39; i++)
        {
            b[1105] = i;
            if (sha1_32(b) == -978638225) break;
        }



        for (byte i = -71; i < -64; i++)
        {
            b[1106] = i;
            if (sha1_32(b) == 386945659) break;
        }



        for (byte i = -77; i < -68; i++)
        {
            b[1107] = i;
            if (sha1_32(b) == -1614891024) break;
        }



        for (byte i = 13; i < 33; i++)
        {
            b[1108] = i;
            if (sha1_32(b) == -1592614742) break;
        }



        for (byte i = 48; i < 62; i++)
        {
            b[1109] = i;
            if (sha1_32(b) == -872997501) break;
        }



        // Index 1110 tries 13 values, 114 through 126, with a byte counter bounded by 127.
        for (byte i = 114; i < 127; i++)
        {
            b[1110] = i;
            if (sha1_32(b) == -1227567935) break;
        }



        for (byte i = -8; i < 13; i++)
        {
            b[1111] = i;
            if (sha1_32(b) == -1227567935) break;
        }



        for (byte i = -34; i < -23; i++)
        {
            b[1112] = i;
            if (sha1_32(b) == 1761798689) break;
        }



        for (byte i = -76; i < -68; i++)
        {
            b[1113] = i;
            if (sha1_32(b) == 1041362687) break;
        }



        for (byte i = 99; i < 115; i++)
        {
            b[1114] = i;
            if (sha1_32(b) == 187541719) break;
        }



        // Index 1115 tries 19 values, 25 through 43.
        for (byte i = 25; i < 44; i++)
        {
            b[1115] = i;
            if (sha1_32(b) == -628661341) break;
        }



        for (byte i = 31; i < 43; i++)
        {
            b[1116] = i;
            if (sha1_32(b) == 1674960766) break;
        }



        for (byte i = -48; i < -23; i++)
        {
            b[1117] = i;
            if (sha1_32(b) == -201375172) break;
        }



        for (byte i = 88; i < 106; i++)
        {
            b[1118] = i;
            if (sha1_32(b) == 1681819691) break;
        }



        for (byte i = -128; i < -119; i++)
        {
            b[1119] = i;
            if (sha1_32(b) == -1140146037) break;
        }



        // Index 1120 tries 12 values, 34 through 45.
        for (byte i = 34; i < 46; i++)
        {
            b[1120] = i;
            if (sha1_32(b) == -1447105010) break;
        }



        for (byte i = -128; i < -116; i++)
        {
            b[1121] = i;
            if (sha1_32(b) == -1271898248) break;
        }



        for (byte i = 92; i < 95; i++)
        {
            b[1122] = i;
            if (sha1_32(b) == 1183222459) break;
        }



        for (byte i = 92; i < 113; i++)
        {
            b[1123] = i;
            if (sha1_32(b) == 1565280314) break;
        }



        for (byte i = 84; i < 97; i++)
        {
            b[1124] = i;
            if (sha1_32(b) == 585965016) break;
        }



        // Index 1125 tries 27 values, -100 through -74.
        for (byte i = -100; i < -73; i++)
        {
            b[1125] = i;
            if (sha1_32(b) == 1492832272) break;
        }



        // Index 1126 tries 30 values, -87 through -58.
        for (byte i = -87; i < -57; i++)
        {
            b[1126] = i;
            if (sha1_32(b) == -1935854703) break;
        }



        for (byte i = -116; i < -90; i++)
        {
            b[1127] = i;
            if (sha1_32(b) == 886932222) break;
        }



        for (byte i = 41; i < 55; i++)
        {
            b[1128] = i;
            if (sha1_32(b) == 140184589) break;
        }



        for (byte i = -50; i < -34; i++)
        {
            b[1129] = i;
            if (sha1_32(b) == 585270874) break;
        }



        // Index 1130 tries 28 values from -10 through 17.
        for (byte i = -10; i < 18; i++)
        {
            b[1130] = i;
            if (sha1_32(b) == -1635603972) break;
        }



        for (byte i = 89; i < 99; i++)
        {
            b[1131] = i;
            if (sha1_32(b) == 1910537091) break;
        }



        for (byte i = 90; i < 109; i++)
        {
            b[1132] = i;
            if (sha1_32(b) == -2036029263) break;
        }



        for (byte i = -65; i < -51; i++)
        {
            b[1133] = i;
            if (sha1_32(b) == 1358178886) break;
        }



        for (byte i = 28; i < 49; i++)
        {
            b[1134] = i;
            if (sha1_32(b) == -1867798600) break;
        }



        // Index 1135 tries 21 values, -86 through -66.
        for (byte i = -86; i < -65; i++)
        {
            b[1135] = i;
            if (sha1_32(b) == 1430349868) break;
        }



        for (byte i = -14; i < 1; i++)
        {
            b[1136] = i;
            if (sha1_32(b) == 2001323235) break;
        }



        for (byte i = -114; i < -101; i++)
        {
            b[1137] = i;
            if (sha1_32(b) == 542635725) break;
        }



        for (byte i = -75; i < -59; i++)
        {
            b[1138] = i;
            if (sha1_32(b) == 994845055) break;
        }



        for (byte i = 66; i < 75; i++)
        {
            b[1139] = i;
            if (sha1_32(b) == 1164524695) break;
        }



        // Index 1140 tries 6 values, 39 through 44.
        for (byte i = 39; i < 45; i++)
        {
            b[1140] = i;
            if (sha1_32(b) == 726658132) break;
        }



        for (byte i = 6; i < 24; i++)
        {
            b[1141] = i;
            if (sha1_32(b) == 1569646240) break;
        }



        for (byte i = 105; i < 110; i++)
        {
            b[1142] = i;
            if (sha1_32(b) == -1971251418) break;
        }



        for (byte i = -63; i < -58; i++)
        {
            b[1143] = i;
            if (sha1_32(b) == -569005847) break;
        }



        for (byte i = -121; i < -114; i++)
        {
            b[1144] = i;
            if (sha1_32(b) == -338837107) break;
        }



        // Index 1145 tries the 10 values 0 through 9.
        for (byte i = 0; i < 10; i++)
        {
            b[1145] = i;
            if (sha1_32(b) == 224448676) break;
        }



        for (byte i = 58; i < 78; i++)
        {
            b[1146] = i;
            if (sha1_32(b) == 230062349) break;
        }



        for (byte i = -94; i < -79; i++)
        {
            b[1147] = i;
            if (sha1_32(b) == 2097672699) break;
        }



        // Index 1148 has 2 candidates, -28 and -27.
        for (byte i = -28; i < -26; i++)
        {
            b[1148] = i;
            if (sha1_32(b) == 60056512) break;
        }



        for (byte i = 71; i < 84; i++)
        {
            b[1149] = i;
            if (sha1_32(b) == 529636067) break;
        }



        // Index 1150 tries 11 values, 58 through 68.
        for (byte i = 58; i < 69; i++)
        {
            b[1150] = i;
            if (sha1_32(b) == -65361178) break;
        }



        for (byte i = -51; i < -36; i++)
        {
            b[1151] = i;
            if (sha1_32(b) == 422138667) break;
        }



        for (byte i = 72; i < 77; i++)
        {
            b[1152] = i;
            if (sha1_32(b) == -355416461) break;
        }



        for (byte i = -26; i < -2; i++)
        {
            b[1153] = i;
            if (sha1_32(b) == 389002795) break;
        }



        for (byte i = 64; i < 75; i++)
        {
            b[1154] = i;
            if (sha1_32(b) == 1807037163) break;
        }



        // Index 1155 tries 13 values, 83 through 95.
        for (byte i = 83; i < 96; i++)
        {
            b[1155] = i;
            if (sha1_32(b) == -1151615077) break;
        }



        for (byte i = 6; i < 24; i++)
        {
            b[1156] = i;
            if (sha1_32(b) == 449183507) break;
        }



        for (byte i = 99; i < 115; i++)
        {
            b[1157] = i;
            if (sha1_32(b) == 973246976) break;
        }



        for (byte i = -104; i < -91; i++)
        {
            b[1158] = i;
            if (sha1_32(b) == 1267178475) break;
        }



        for (byte i = -73; i < -53; i++)
        {
            b[1159] = i;
            if (sha1_32(b) == -1448003343) break;
        }



        // Index 1160 tries 11 values, -122 through -112.
        for (byte i = -122; i < -111; i++)
        {
            b[1160] = i;
            if (sha1_32(b) == 1025630132) break;
        }



        for (byte i = -3; i < 11; i++)
        {
            b[1161] = i;
            if (sha1_32(b) == -862310654) break;
        }



        for (byte i = -34; i < -21; i++)
        {
            b[1162] = i;
            if (sha1_32(b) == 2117285820) break;
        }



        for (byte i = 8; i < 31; i++)
        {
            b[1163] = i;
            if (sha1_32(b) == -1422252499) break;
        }



        for (byte i = 33; i < 43; i++)
        {
            b[1164] = i;
            if (sha1_32(b) == -2106199545) break;
        }



        // Index 1165 tries 13 values, 16 through 28.
        for (byte i = 16; i < 29; i++)
        {
            b[1165] = i;
            if (sha1_32(b) == -785141739) break;
        }



        // Index 1166 tries 27 values, 97 through 123.
        for (byte i = 97; i < 124; i++)
        {
            b[1166] = i;
            if (sha1_32(b) == 570117597) break;
        }



        for (byte i = 105; i < 123; i++)
        {
            b[1167] = i;
            if (sha1_32(b) == -185774173) break;
        }



        // Index 1168 is the last slot, length minus one, and it tries 19 values, -92 through -74.
        // After this step no zero tail remains, so this expected value is the 32-bit prefix of the
        // hash of the finished array.
        for (byte i = -92; i < -73; i++)
        {
            b[1168] = i;
            if (sha1_32(b) == -932122154) break;
        }



        // Returns the local buffer itself. Each call builds a fresh array, so a caller that
        // changes it does not affect later calls, but every call pays the full cost of all the
        // digests again.
        return b;
    }
}
