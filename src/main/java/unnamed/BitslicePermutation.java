/*
 * Applies a fixed boolean circuit to the integer words of a shared CipherState. processBlock is
 * one straight-line run of AND, AND-NOT, OR, XOR and NOT assignments and never touches its two
 * array arguments. Every operator is bitwise, so each bit position is computed on its own, and one
 * call evaluates the same circuit on every bit lane at once. Many fields serve first as inputs,
 * then as scratch, then as outputs. The result therefore depends on statement order and on the
 * words any earlier call left behind. The state object is supplied once at construction and shared
 * with its other holders.
 */
package unnamed;

/**
 * Bitsliced boolean network step: updates the state words of the shared
 * {@link CipherState} in place. The byte arrays are not read or written here.
 */
final class BitslicePermutation implements BlockTransform {
    /**
     * Reference to the state whose words processBlock rewrites. It is set by the constructor, and
     * every read and write in processBlock goes through it, so a null here makes the first
     * statement of processBlock throw NullPointerException.
     */
    private CipherState state;

    /**
     * Stores the given reference as is, so this transform and every other holder of the same
     * CipherState see each other's updates. No words are read or checked here.
     */
    BitslicePermutation(CipherState state) {
        this.state = state;
    }

    /**
     * Neither src nor dst is dereferenced, so any arrays, including null, give the same outcome;
     * the only effect is on the state words. Each statement reads the words as the statements
     * above it left them, and a second call starts from whatever the first call left. Moving,
     * merging or splitting statements therefore changes the result.
     */
    @Override
    public final void processBlock(byte[] src, byte[] dst) {
        // The first three statements reduce to x91 = x28 ^ ((x95 ^ x91) & ~x121), using the
        // incoming x121. Single-bit example: x95 = 1, x91 = 0, x121 = 0 and x28 = 1 give 1 & 1 =
        // 1, then 1 ^ 1 = 0.
        state.x91 = state.x95 ^ state.x91;
        state.x91 = state.x91 & ~state.x121;
        state.x91 = state.x28 ^ state.x91;
        // Same shape as above: x66 becomes x177 ^ (x123 & ~(x91 ^ x66)). That value is then XORed
        // into x46, so x46 keeps its incoming bits, flipped wherever the new x66 is 1.
        state.x66 = state.x91 ^ state.x66;
        state.x66 = state.x123 & ~state.x66;
        state.x66 = state.x177 ^ state.x66;
        state.x46 = state.x66 ^ state.x46;
        // From here x46, x164 and x38 feed a family of derived masks. Overwriting x66, x177, x123
        // and x91 is possible only because their earlier values were already folded into x46.
        state.x66 = state.x46 & ~state.x164;
        state.x177 = state.x38 & state.x66;
        state.x123 = state.x38 & ~state.x46;
        state.x91 = state.x38 & state.x46;
        // x95 ends up as x164 & ~x46, because x164 & ~(x46 & x164) drops exactly the bits where
        // x46 is also set. Example: x164 = 1 and x46 = 1 give x28 = 1 and x95 = 0.
        state.x28 = state.x46 & state.x164;
        state.x95 = state.x164 & ~state.x28;
        // x131 keeps its old bits flipped by x28, and x91 is rebuilt from x28 and the AND computed
        // just above.
        state.x131 = state.x28 ^ state.x131;
        state.x91 = state.x28 ^ state.x91;
        // x33 must read x91 before the next statement widens it with OR. Swapped, x33 would be x76
        // & (x91 | x76), which is just x76.
        state.x33 = state.x76 & state.x91;
        state.x91 = state.x91 | state.x76;
        state.x185 = state.x38 & state.x28;
        state.x185 = state.x46 ^ state.x185;
        state.x185 = state.x185 | state.x76;
        state.x173 = state.x28 ^ state.x173;
        state.x74 = state.x76 & state.x173;
        state.x74 = state.x131 ^ state.x74;
        state.x85 = state.x173 | state.x76;
        state.x85 = state.x131 ^ state.x85;
        state.x58 = state.x46 ^ state.x58;
        state.x58 = state.x76 & state.x58;
        state.x58 = state.x173 ^ state.x58;
        state.x58 = state.x58 & ~state.x30;
        // x173 now holds x46 | x164. It is overwritten several more times below, so which value a
        // read of x173 sees depends on where that read sits.
        state.x173 = state.x46 | state.x164;
        state.x131 = state.x38 & ~state.x173;
        state.x131 = state.x164 ^ state.x131;
        state.x131 = state.x76 & state.x131;
        state.x187 = state.x38 & state.x173;
        state.x187 = state.x95 ^ state.x187;
        state.x94 = state.x76 | state.x187;
        state.x94 = state.x119 ^ state.x94;
        state.x131 = state.x187 ^ state.x131;
        state.x131 = state.x131 & ~state.x30;
        // Recomputes x38 & x173, because x187 was overwritten in between while x173 did not
        // change. The next statement narrows x173 to x46 & ~x164, since (x46 | x164) & ~x164 drops
        // every bit where x164 is 1.
        state.x187 = state.x38 & state.x173;
        state.x173 = state.x173 & ~state.x164;
        state.x187 = state.x173 ^ state.x187;
        state.x187 = state.x76 | state.x187;
        state.x119 = state.x38 & ~state.x173;
        state.x119 = state.x66 ^ state.x119;
        state.x119 = state.x119 & ~state.x76;
        // x99 = x164 & ~x46 is kept for later terms and also flips bits of x6, which accumulates
        // into its old value.
        state.x99 = state.x164 & ~state.x46;
        state.x6 = state.x99 ^ state.x6;
        // x73 reads x94 as built above before x94 is rebuilt in the next group, so these two
        // chains must stay in this order. Both are gated by ~x76 and widened by OR with x30.
        state.x73 = state.x6 & ~state.x76;
        state.x73 = state.x123 ^ state.x73;
        state.x73 = state.x30 | state.x73;
        state.x73 = state.x94 ^ state.x73;
        state.x94 = state.x6 & ~state.x76;
        state.x94 = state.x46 ^ state.x94;
        state.x94 = state.x30 | state.x94;
        state.x123 = state.x38 & state.x99;
        state.x123 = state.x173 ^ state.x123;
        state.x119 = state.x123 ^ state.x119;
        state.x119 = state.x30 | state.x119;
        // x173 switches to x46 ^ x164, the bits where exactly one of the two is set. With x46 = 1
        // and x164 = 1 it is 0.
        state.x173 = state.x46 ^ state.x164;
        state.x177 = state.x173 ^ state.x177;
        state.x185 = state.x177 ^ state.x185;
        state.x58 = state.x185 ^ state.x58;
        state.x185 = state.x38 & ~state.x173;
        state.x185 = state.x95 ^ state.x185;
        state.x187 = state.x185 ^ state.x187;
        state.x119 = state.x187 ^ state.x119;
        state.x187 = state.x38 & ~state.x173;
        state.x187 = state.x66 ^ state.x187;
        state.x187 = state.x76 & state.x187;
        state.x187 = state.x6 ^ state.x187;
        state.x187 = state.x187 & ~state.x30;
        state.x187 = state.x74 ^ state.x187;
        // x187 is gated by x54: because of x54 & ~x187, a bit survives only where x54 is 1 and the
        // built term is 0.
        state.x187 = state.x54 & ~state.x187;
        state.x74 = state.x38 & state.x173;
        state.x74 = state.x66 ^ state.x74;
        state.x74 = state.x74 & ~state.x76;
        state.x74 = state.x28 ^ state.x74;
        state.x74 = state.x74 & ~state.x30;
        state.x74 = state.x85 ^ state.x74;
        // x74 is masked by x54, combined with x119 and XORed into x129. From here x129 acts as the
        // selector for the next group of terms.
        state.x74 = state.x74 & state.x54;
        state.x74 = state.x119 ^ state.x74;
        state.x129 = state.x74 ^ state.x129;
        // Terms of this form keep one input where x129 is 0 and flip it by the other where x129 is
        // 1. For example x52 = 1, x143 = 1 and x129 = 1 make x143 become 1 ^ 1 = 0.
        state.x143 = state.x143 & state.x129;
        state.x143 = state.x52 ^ state.x143;
        state.x52 = state.x129 & state.x126;
        state.x52 = state.x90 ^ state.x52;
        state.x49 = state.x129 & state.x49;
        state.x49 = state.x8 ^ state.x49;
        state.x49 = state.x161 & state.x49;
        state.x60 = state.x129 | state.x60;
        state.x60 = state.x126 ^ state.x60;
        state.x49 = state.x60 ^ state.x49;
        // x49 is XORed with x38 before x38 is reassigned further down, so this uses the x38 value
        // the call started with.
        state.x49 = state.x49 ^ state.x38;
        // Each of these is a simple function of the new x49 and x64. Example with x49 = 1 and x64
        // = 0: x60 = 0, x126 = 0, x8 = 1, x74 = 1, x119 = 1 and x85 = 0.
        state.x60 = state.x49 & state.x64;
        state.x126 = state.x64 & ~state.x60;
        state.x8 = state.x49 & ~state.x64;
        state.x90 = state.x14 & state.x49;
        state.x74 = state.x49 ^ state.x64;
        state.x119 = state.x64 | state.x49;
        state.x85 = state.x64 & ~state.x49;
        state.x128 = state.x129 & ~state.x128;
        state.x128 = state.x3 ^ state.x128;
        state.x128 = state.x161 & ~state.x128;
        state.x128 = state.x143 ^ state.x128;
        // x24 accumulates the x128 chain, and the statements below pair it with x86 and x44.
        state.x24 = state.x128 ^ state.x24;
        // The first pair reduces to x24 & ~x86. x24 = 1 with x86 = 1 gives (1 | 1) ^ 1 = 0, while
        // x24 = 1 with x86 = 0 gives 1. The result is then masked by ~x44.
        state.x128 = state.x24 | state.x86;
        state.x128 = state.x86 ^ state.x128;
        state.x128 = state.x128 & ~state.x44;
        // x143 is replaced by the complement of x24; its previous value was already consumed in
        // the x128 chain above.
        state.x143 = ~state.x24;
        state.x3 = state.x86 & ~state.x24;
        state.x3 = state.x44 | state.x3;
        state.x66 = state.x86 ^ state.x24;
        state.x6 = state.x66 & state.x44;
        state.x185 = state.x24 | state.x86;
        state.x150 = state.x150 & state.x129;
        state.x150 = state.x168 ^ state.x150;
        state.x150 = state.x161 & ~state.x150;
        state.x65 = state.x129 & ~state.x65;
        state.x65 = state.x17 ^ state.x65;
        state.x150 = state.x65 ^ state.x150;
        // x93 accumulates the x150 chain and is then masked with ~x122 for later use.
        state.x93 = state.x150 ^ state.x93;
        state.x150 = state.x93 & ~state.x122;
        state.x65 = state.x93 & ~state.x122;
        state.x146 = state.x146 & state.x129;
        state.x146 = state.x165 ^ state.x146;
        state.x146 = state.x161 & ~state.x146;
        state.x146 = state.x52 ^ state.x146;
        // x42 accumulates, x146 becomes x124 & ~x42, and x52 takes ~x42. The earlier x52 had
        // already been consumed in the x146 chain.
        state.x42 = state.x146 ^ state.x42;
        state.x146 = state.x124 & ~state.x42;
        state.x52 = ~state.x42;
        state.x165 = state.x38 & ~state.x173;
        state.x165 = state.x164 ^ state.x165;
        state.x165 = state.x165 | state.x76;
        state.x165 = state.x123 ^ state.x165;
        state.x131 = state.x165 ^ state.x131;
        state.x187 = state.x131 ^ state.x187;
        // x121 accumulates a value built from the first group of masks. It then selects a long run
        // of updates of the form a ^ (b op x121) and keeps this value until its second update near
        // the end.
        state.x121 = state.x187 ^ state.x121;
        state.x183 = state.x183 & ~state.x121;
        state.x183 = state.x179 ^ state.x183;
        // x179 reads the old x88 here, and so does x138 below. x88 is flipped by x121 only later,
        // so both reads must come first.
        state.x179 = state.x121 | state.x88;
        state.x179 = state.x125 ^ state.x179;
        state.x179 = state.x97 & ~state.x179;
        state.x179 = state.x0 ^ state.x179;
        state.x179 = state.x179 | state.x83;
        state.x96 = state.x96 & ~state.x121;
        state.x96 = state.x138 ^ state.x96;
        state.x96 = state.x97 & ~state.x96;
        state.x142 = state.x121 & ~state.x142;
        state.x142 = state.x163 ^ state.x142;
        state.x138 = state.x88 & ~state.x121;
        state.x138 = state.x163 ^ state.x138;
        state.x92 = state.x121 | state.x92;
        state.x92 = state.x180 ^ state.x92;
        state.x92 = state.x97 & ~state.x92;
        state.x92 = state.x142 ^ state.x92;
        state.x48 = state.x121 | state.x48;
        state.x48 = state.x43 ^ state.x48;
        state.x48 = state.x48 & state.x97;
        state.x48 = state.x138 ^ state.x48;
        state.x48 = state.x48 | state.x83;
        state.x48 = state.x92 ^ state.x48;
        // x132 accumulates the x48 chain and becomes the next selector, combined with x49, x60,
        // x64, x119, x85, x8 and x14 from the x49 group.
        state.x132 = state.x48 ^ state.x132;
        state.x48 = state.x132 & ~state.x49;
        state.x48 = state.x85 ^ state.x48;
        state.x48 = state.x14 & state.x48;
        state.x92 = state.x132 & ~state.x49;
        state.x92 = state.x49 ^ state.x92;
        state.x48 = state.x92 ^ state.x48;
        state.x138 = state.x132 & state.x60;
        state.x138 = state.x74 ^ state.x138;
        state.x90 = state.x138 ^ state.x90;
        state.x43 = state.x132 & ~state.x60;
        state.x142 = state.x43 & ~state.x14;
        state.x142 = state.x138 ^ state.x142;
        state.x43 = state.x14 | state.x43;
        state.x43 = state.x92 ^ state.x43;
        state.x92 = state.x132 & ~state.x119;
        state.x92 = state.x119 ^ state.x92;
        state.x92 = state.x92 | state.x14;
        state.x138 = state.x132 & state.x119;
        state.x138 = state.x8 ^ state.x138;
        state.x180 = state.x132 & state.x49;
        state.x180 = state.x74 ^ state.x180;
        state.x74 = state.x132 & ~state.x64;
        state.x74 = state.x64 ^ state.x74;
        state.x163 = state.x132 & ~state.x64;
        state.x163 = state.x163 & ~state.x14;
        state.x163 = state.x74 ^ state.x163;
        state.x74 = state.x132 & state.x60;
        state.x0 = state.x132 & state.x85;
        state.x0 = state.x64 ^ state.x0;
        state.x125 = state.x132 & ~state.x60;
        state.x125 = state.x85 ^ state.x125;
        state.x187 = state.x132 & state.x8;
        state.x131 = state.x132 & state.x64;
        state.x131 = state.x8 ^ state.x131;
        state.x131 = state.x131 & ~state.x14;
        state.x131 = state.x180 ^ state.x131;
        // x180 becomes the three-way XOR x49 ^ x132 ^ x14. With all three set to 1 it is 1.
        state.x180 = state.x49 ^ state.x132;
        state.x180 = state.x180 ^ state.x14;
        state.x126 = state.x126 ^ state.x132;
        state.x126 = state.x14 & ~state.x126;
        state.x126 = state.x74 ^ state.x126;
        state.x119 = state.x132 & ~state.x119;
        state.x119 = state.x14 | state.x119;
        state.x119 = state.x0 ^ state.x119;
        state.x60 = state.x132 & state.x60;
        state.x60 = state.x64 ^ state.x60;
        state.x60 = state.x14 & state.x60;
        state.x60 = state.x74 ^ state.x60;
        // x88 is flipped by x121 only after its old value fed x179 and x138. Afterwards it is
        // reused for other terms and finally set to ~x164.
        state.x88 = state.x88 ^ state.x121;
        state.x96 = state.x88 ^ state.x96;
        state.x88 = state.x121 | state.x181;
        state.x88 = state.x18 ^ state.x88;
        state.x141 = state.x88 ^ state.x141;
        state.x141 = state.x141 & ~state.x83;
        state.x88 = state.x182 & ~state.x121;
        state.x88 = state.x184 ^ state.x88;
        // x164 accumulates here. Reads of x164 from this point see the updated word, while the
        // reads in the first group saw the incoming one.
        state.x164 = state.x88 ^ state.x164;
        state.x88 = ~state.x164;
        state.x18 = state.x87 & state.x121;
        state.x18 = state.x57 ^ state.x18;
        state.x34 = state.x18 ^ state.x34;
        // Masks of the new x34 against x124. Example with x34 = 1 and x124 = 0: x18 = 1, x0 = 0,
        // x8 = 0, x165 = 0, x123 = 1, x95 = 1 and x177 = 1.
        state.x18 = state.x34 & ~state.x124;
        state.x0 = state.x124 & ~state.x34;
        state.x8 = state.x34 & state.x124;
        state.x165 = state.x124 & ~state.x8;
        state.x123 = state.x34 ^ state.x124;
        state.x17 = state.x123 & state.x42;
        state.x168 = ~state.x34;
        state.x95 = state.x34 | state.x124;
        state.x177 = state.x95 & ~state.x124;
        state.x157 = state.x121 | state.x157;
        state.x157 = state.x114 ^ state.x157;
        state.x157 = state.x157 & state.x97;
        state.x182 = state.x121 & ~state.x182;
        state.x182 = state.x184 ^ state.x182;
        state.x108 = state.x182 ^ state.x108;
        state.x182 = state.x108 & state.x122;
        state.x184 = state.x108 & ~state.x93;
        state.x166 = state.x121 | state.x166;
        state.x166 = state.x162 ^ state.x166;
        state.x144 = state.x166 ^ state.x144;
        state.x141 = state.x144 ^ state.x141;
        state.x20 = state.x141 ^ state.x20;
        state.x19 = state.x19 & state.x121;
        state.x19 = state.x181 ^ state.x19;
        state.x19 = state.x97 & ~state.x19;
        state.x19 = state.x183 ^ state.x19;
        state.x19 = state.x19 & ~state.x83;
        state.x19 = state.x96 ^ state.x19;
        // x135 accumulates the x19 chain, and x19 is reused at once to hold x135 & x24.
        state.x135 = state.x19 ^ state.x135;
        state.x19 = state.x135 & state.x24;
        state.x162 = state.x162 & ~state.x121;
        state.x162 = state.x70 ^ state.x162;
        state.x157 = state.x162 ^ state.x157;
        state.x179 = state.x157 ^ state.x179;
        // x179 is XORed with x46 before x46 is rewritten a few statements down, so it uses the x46
        // from the first group.
        state.x179 = state.x179 ^ state.x46;
        state.x157 = state.x179 | state.x44;
        state.x162 = state.x179 & state.x44;
        state.x70 = ~state.x179;
        state.x87 = state.x121 | state.x87;
        state.x87 = state.x57 ^ state.x87;
        state.x149 = state.x87 ^ state.x149;
        state.x87 = ~state.x149;
        // x46 and x33 are rebuilt from first-group masks. Together with x173 they feed the value
        // XORed into x9.
        state.x173 = state.x38 & state.x173;
        state.x173 = state.x99 ^ state.x173;
        state.x173 = state.x76 & state.x173;
        state.x46 = state.x38 & ~state.x46;
        state.x46 = state.x28 ^ state.x46;
        state.x173 = state.x46 ^ state.x173;
        state.x173 = state.x30 | state.x173;
        state.x33 = state.x46 ^ state.x33;
        state.x173 = state.x33 ^ state.x173;
        state.x173 = state.x54 & ~state.x173;
        state.x173 = state.x58 ^ state.x173;
        state.x9 = state.x173 ^ state.x9;
        // x9 accumulates. The statements below mix x9 with x89, x115, x112, x134 and x63, reuse
        // x58, x28, x38, x76 and x118 as scratch, and XOR the result into x26.
        state.x173 = state.x9 | state.x89;
        state.x58 = state.x115 | state.x173;
        state.x58 = state.x9 ^ state.x58;
        state.x33 = state.x173 & state.x112;
        state.x173 = state.x112 & ~state.x173;
        state.x173 = state.x58 ^ state.x173;
        state.x58 = state.x89 & ~state.x9;
        state.x28 = state.x89 & ~state.x58;
        state.x133 = state.x58 ^ state.x133;
        state.x133 = state.x133 & ~state.x112;
        state.x133 = state.x158 ^ state.x133;
        state.x118 = state.x58 ^ state.x118;
        state.x38 = state.x9 & ~state.x89;
        state.x76 = state.x112 & ~state.x38;
        state.x76 = state.x118 ^ state.x76;
        state.x35 = state.x76 ^ state.x35;
        state.x153 = state.x38 ^ state.x153;
        state.x153 = state.x112 & ~state.x153;
        state.x153 = state.x28 ^ state.x153;
        state.x153 = state.x134 & ~state.x153;
        state.x28 = state.x89 | state.x38;
        state.x76 = state.x9 ^ state.x89;
        state.x118 = state.x76 & ~state.x115;
        state.x118 = state.x76 ^ state.x118;
        state.x118 = state.x118 & state.x112;
        state.x118 = state.x158 ^ state.x118;
        state.x118 = state.x134 & ~state.x118;
        state.x118 = state.x173 ^ state.x118;
        state.x118 = state.x63 | state.x118;
        state.x109 = state.x76 ^ state.x109;
        state.x173 = state.x109 & ~state.x112;
        state.x173 = state.x109 ^ state.x173;
        state.x158 = state.x109 & state.x112;
        state.x109 = state.x112 & ~state.x109;
        state.x109 = state.x58 ^ state.x109;
        state.x58 = state.x115 | state.x76;
        state.x58 = state.x38 ^ state.x58;
        state.x58 = state.x112 & ~state.x58;
        state.x38 = state.x76 ^ state.x115;
        state.x33 = state.x38 ^ state.x33;
        state.x153 = state.x33 ^ state.x153;
        state.x118 = state.x153 ^ state.x118;
        // x26 accumulates and becomes the selector for the next run, combined mostly with x34,
        // x124, x42 and x135 computed earlier.
        state.x26 = state.x118 ^ state.x26;
        state.x118 = state.x135 & ~state.x26;
        state.x33 = state.x26 & state.x95;
        state.x38 = state.x26 & state.x18;
        state.x38 = state.x177 ^ state.x38;
        state.x99 = state.x26 & state.x34;
        state.x99 = state.x123 ^ state.x99;
        state.x99 = state.x99 & state.x42;
        state.x57 = state.x26 ^ state.x135;
        state.x96 = state.x26 & state.x124;
        state.x96 = state.x34 ^ state.x96;
        state.x183 = state.x96 & ~state.x42;
        state.x181 = state.x26 & ~state.x34;
        state.x181 = state.x18 ^ state.x181;
        state.x181 = state.x181 & ~state.x42;
        state.x177 = state.x26 & ~state.x177;
        state.x177 = state.x0 ^ state.x177;
        state.x177 = state.x177 & ~state.x42;
        state.x18 = state.x26 & ~state.x8;
        state.x18 = state.x95 ^ state.x18;
        state.x141 = state.x26 & state.x124;
        state.x183 = state.x141 ^ state.x183;
        state.x141 = state.x26 & ~state.x165;
        state.x141 = state.x123 ^ state.x141;
        state.x144 = state.x42 | state.x141;
        state.x166 = state.x26 & ~state.x34;
        state.x166 = state.x124 ^ state.x166;
        // x114 reads x166 before the next statement overwrites it with the same expression, so
        // both hold x42 | x166 at this point.
        state.x114 = state.x42 | state.x166;
        state.x166 = state.x42 | state.x166;
        state.x0 = state.x26 & state.x0;
        state.x0 = state.x42 | state.x0;
        // Masks of x26 against x135: x175 is both set, x71 is x135 only, x127 is either, x139 is
        // x26 only. Example with x26 = 1 and x135 = 0: x175 = 0, x71 = 0, x127 = 1, x101 = 1 and
        // x139 = 1.
        state.x175 = state.x26 & state.x135;
        state.x71 = state.x135 & ~state.x175;
        state.x104 = state.x105 & state.x175;
        state.x127 = state.x26 | state.x135;
        state.x101 = state.x127 & ~state.x135;
        state.x139 = state.x26 & ~state.x135;
        state.x147 = state.x105 & state.x139;
        state.x154 = state.x105 & state.x139;
        state.x156 = state.x26 & ~state.x165;
        state.x156 = state.x95 ^ state.x156;
        state.x0 = state.x156 ^ state.x0;
        state.x144 = state.x156 ^ state.x144;
        state.x156 = state.x26 & ~state.x95;
        state.x156 = state.x95 ^ state.x156;
        state.x156 = state.x42 | state.x156;
        state.x156 = state.x33 ^ state.x156;
        state.x33 = state.x26 & ~state.x165;
        state.x72 = state.x42 | state.x33;
        state.x72 = state.x141 ^ state.x72;
        state.x114 = state.x33 ^ state.x114;
        state.x33 = state.x26 & ~state.x123;
        state.x141 = state.x33 & ~state.x42;
        state.x141 = state.x18 ^ state.x141;
        state.x17 = state.x33 ^ state.x17;
        state.x33 = state.x26 & ~state.x124;
        state.x33 = state.x124 ^ state.x33;
        state.x33 = state.x33 & ~state.x42;
        state.x33 = state.x96 ^ state.x33;
        state.x96 = state.x26 & ~state.x34;
        state.x96 = state.x123 ^ state.x96;
        state.x166 = state.x96 ^ state.x166;
        // x42 is overwritten here after the last read of its accumulated value, and becomes x38 ^
        // (x96 & ~x42).
        state.x42 = state.x96 & ~state.x42;
        state.x42 = state.x38 ^ state.x42;
        state.x177 = state.x96 ^ state.x177;
        state.x95 = state.x26 & state.x95;
        state.x95 = state.x8 ^ state.x95;
        state.x146 = state.x95 ^ state.x146;
        // x95 and x8 are reused as scratch for the x8 chain that later feeds x40. Their earlier
        // values were consumed in the x26 group above.
        state.x95 = state.x9 & ~state.x115;
        state.x8 = state.x95 & state.x112;
        state.x8 = state.x134 & state.x8;
        state.x8 = state.x173 ^ state.x8;
        state.x8 = state.x63 | state.x8;
        state.x173 = state.x9 & state.x89;
        state.x36 = state.x173 ^ state.x36;
        state.x36 = state.x36 & state.x112;
        state.x173 = state.x9 & ~state.x115;
        state.x173 = state.x76 ^ state.x173;
        state.x58 = state.x173 ^ state.x58;
        state.x58 = state.x134 & ~state.x58;
        state.x58 = state.x109 ^ state.x58;
        state.x58 = state.x63 & state.x58;
        state.x58 = state.x153 ^ state.x58;
        // x30 accumulates. Reads of x30 above saw the incoming word, while reads from here on see
        // the updated one, combined with x44 and x179.
        state.x30 = state.x58 ^ state.x30;
        // Example with x44 = 1 and x30 = 0: x58 = 1, x153 = 0, x109 = 1, x76 = 0, x96 = 0 and x18
        // = 1.
        state.x58 = state.x44 ^ state.x30;
        state.x153 = state.x44 & state.x30;
        state.x109 = state.x44 & ~state.x30;
        state.x173 = state.x30 | state.x109;
        state.x173 = state.x173 & ~state.x179;
        state.x76 = state.x30 & ~state.x44;
        state.x96 = state.x30 & ~state.x76;
        state.x38 = state.x96 & ~state.x179;
        state.x123 = state.x179 | state.x96;
        state.x18 = state.x44 | state.x30;
        state.x111 = ~state.x30;
        state.x69 = state.x115 | state.x9;
        state.x69 = state.x28 ^ state.x69;
        state.x28 = state.x112 | state.x69;
        state.x28 = state.x95 ^ state.x28;
        state.x28 = state.x134 & state.x28;
        state.x28 = state.x133 ^ state.x28;
        state.x8 = state.x28 ^ state.x8;
        // x40 accumulates and x8 is reset to its complement; x8's previous value was consumed just
        // above.
        state.x40 = state.x8 ^ state.x40;
        state.x8 = ~state.x40;
        state.x36 = state.x69 ^ state.x36;
        state.x36 = state.x134 & state.x36;
        state.x158 = state.x69 ^ state.x158;
        state.x36 = state.x158 ^ state.x36;
        state.x36 = state.x36 & ~state.x63;
        state.x36 = state.x35 ^ state.x36;
        // x12 accumulates and is paired with x20. x28 equals x12 | x20, because (x12 & ~x20) | x20
        // covers every bit set in either. With x12 = 1 and x20 = 0, x36 = 0, x158 = 1, x69 = 1,
        // x28 = 1 and x95 = 0.
        state.x12 = state.x36 ^ state.x12;
        state.x36 = state.x20 & ~state.x12;
        state.x35 = state.x36 & ~state.x122;
        state.x158 = state.x12 ^ state.x20;
        state.x69 = state.x12 & ~state.x20;
        state.x28 = state.x69 | state.x20;
        state.x133 = ~state.x12;
        state.x95 = state.x20 & state.x12;
        // x91 and x94 finish the chain that feeds x61. The x46 read here is the rebuilt value, not
        // the one from the start.
        state.x91 = state.x46 ^ state.x91;
        state.x94 = state.x91 ^ state.x94;
        state.x94 = state.x54 & state.x94;
        state.x94 = state.x73 ^ state.x94;
        // x61 accumulates and selects most of what follows, through terms such as a ^ (x61 & b) or
        // x61 & ~b. It is not rewritten until the x140 group.
        state.x61 = state.x94 ^ state.x61;
        state.x94 = state.x61 & ~state.x100;
        state.x94 = state.x136 ^ state.x94;
        state.x73 = state.x61 & ~state.x39;
        state.x73 = state.x1 ^ state.x73;
        state.x73 = state.x73 & ~state.x15;
        state.x73 = state.x81 ^ state.x73;
        state.x91 = state.x61 & ~state.x39;
        state.x91 = state.x39 ^ state.x91;
        state.x91 = state.x31 | state.x91;
        state.x46 = state.x61 & state.x136;
        state.x46 = state.x39 ^ state.x46;
        state.x98 = state.x61 & state.x171;
        state.x98 = state.x155 ^ state.x98;
        state.x113 = state.x98 ^ state.x113;
        state.x98 = state.x61 & ~state.x136;
        state.x98 = state.x1 ^ state.x98;
        state.x68 = state.x61 & state.x171;
        state.x91 = state.x68 ^ state.x91;
        state.x91 = state.x23 & state.x91;
        state.x68 = state.x61 & ~state.x186;
        state.x68 = state.x15 | state.x68;
        state.x68 = state.x46 ^ state.x68;
        state.x46 = state.x61 & ~state.x100;
        state.x46 = state.x155 ^ state.x46;
        state.x13 = state.x61 & state.x171;
        state.x13 = state.x100 ^ state.x13;
        state.x13 = state.x31 | state.x13;
        state.x151 = state.x61 & ~state.x151;
        state.x151 = state.x130 ^ state.x151;
        // x159 accumulates. The group below derives many masks from x159, x86, x24 and x44.
        state.x159 = state.x151 ^ state.x159;
        state.x151 = state.x159 & state.x86;
        state.x151 = state.x151 & ~state.x24;
        state.x151 = state.x86 ^ state.x151;
        state.x6 = state.x151 ^ state.x6;
        state.x130 = state.x86 & ~state.x159;
        state.x130 = state.x130 & ~state.x24;
        state.x130 = state.x86 ^ state.x130;
        state.x137 = state.x159 & ~state.x86;
        state.x116 = state.x137 & ~state.x24;
        state.x116 = state.x137 ^ state.x116;
        state.x128 = state.x116 ^ state.x128;
        state.x116 = state.x24 | state.x137;
        state.x116 = state.x86 ^ state.x116;
        state.x137 = state.x24 | state.x137;
        state.x79 = state.x159 | state.x86;
        state.x79 = state.x79 ^ state.x24;
        state.x79 = state.x79 & state.x44;
        state.x106 = state.x159 & ~state.x24;
        state.x106 = state.x86 ^ state.x106;
        state.x152 = state.x44 | state.x106;
        state.x152 = state.x151 ^ state.x152;
        state.x151 = state.x106 & ~state.x44;
        state.x151 = state.x86 ^ state.x151;
        state.x79 = state.x106 ^ state.x79;
        state.x106 = ~state.x159;
        state.x80 = state.x159 ^ state.x86;
        state.x185 = state.x80 ^ state.x185;
        state.x59 = state.x44 | state.x185;
        state.x59 = state.x137 ^ state.x59;
        state.x185 = state.x185 & ~state.x44;
        state.x137 = state.x24 | state.x80;
        state.x137 = state.x159 ^ state.x137;
        state.x16 = state.x44 | state.x137;
        state.x16 = state.x86 ^ state.x16;
        state.x137 = state.x44 | state.x137;
        state.x137 = state.x116 ^ state.x137;
        state.x116 = state.x24 | state.x80;
        state.x116 = state.x86 ^ state.x116;
        // x86 is overwritten with x116 ^ (x116 & ~x44), which equals x116 & x44. Later reads of
        // x86 see this value.
        state.x86 = state.x116 & ~state.x44;
        state.x86 = state.x116 ^ state.x86;
        state.x116 = state.x80 ^ state.x24;
        state.x3 = state.x116 ^ state.x3;
        state.x116 = state.x80 & ~state.x24;
        state.x116 = state.x159 ^ state.x116;
        state.x185 = state.x116 ^ state.x185;
        state.x80 = state.x80 & state.x44;
        state.x80 = state.x66 ^ state.x80;
        state.x159 = state.x159 & ~state.x44;
        state.x159 = state.x130 ^ state.x159;
        // x148 reads x61 through x61 & ~x148, then flips x172 and accumulates into x2.
        state.x148 = state.x61 & ~state.x148;
        state.x148 = state.x172 ^ state.x148;
        // x2 accumulates and drives the next large group together with x135, x24, x149, x105, x10,
        // x40 and x34.
        state.x2 = state.x148 ^ state.x2;
        state.x148 = state.x105 & state.x2;
        state.x148 = state.x57 ^ state.x148;
        state.x172 = state.x135 & state.x2;
        state.x101 = state.x2 | state.x101;
        state.x101 = state.x118 ^ state.x101;
        state.x130 = state.x2 & ~state.x24;
        state.x66 = state.x130 ^ state.x135;
        state.x116 = state.x135 & state.x130;
        state.x116 = state.x130 ^ state.x116;
        state.x116 = state.x116 & state.x149;
        state.x130 = state.x127 & ~state.x2;
        state.x130 = state.x139 ^ state.x130;
        state.x75 = state.x2 | state.x71;
        state.x75 = state.x10 & ~state.x75;
        state.x175 = state.x175 ^ state.x2;
        state.x104 = state.x175 ^ state.x104;
        state.x104 = state.x10 & ~state.x104;
        state.x104 = state.x148 ^ state.x104;
        state.x148 = state.x2 | state.x127;
        state.x148 = state.x127 ^ state.x148;
        state.x147 = state.x148 ^ state.x147;
        state.x147 = state.x10 & state.x147;
        // x175 is reused as x2 | x24 and read by x169, x120, x103 and x25. It is then narrowed to
        // x2 & ~x24, since (x2 | x24) & ~x24 drops the x24 bits.
        state.x175 = state.x2 | state.x24;
        state.x169 = state.x135 & ~state.x175;
        state.x169 = state.x175 ^ state.x169;
        state.x169 = state.x149 | state.x169;
        state.x116 = state.x175 ^ state.x116;
        state.x120 = state.x135 & state.x175;
        state.x103 = state.x149 | state.x175;
        state.x25 = state.x135 & state.x175;
        state.x25 = state.x24 ^ state.x25;
        state.x169 = state.x25 ^ state.x169;
        state.x169 = state.x169 & ~state.x40;
        state.x175 = state.x175 & ~state.x24;
        state.x25 = state.x118 & ~state.x2;
        state.x25 = state.x57 ^ state.x25;
        state.x145 = state.x105 & ~state.x25;
        state.x77 = state.x105 & state.x25;
        state.x107 = ~state.x2;
        state.x188 = state.x2 | state.x127;
        state.x188 = state.x71 ^ state.x188;
        state.x188 = state.x105 & state.x188;
        state.x188 = state.x101 ^ state.x188;
        state.x101 = state.x2 | state.x135;
        state.x101 = state.x127 ^ state.x101;
        state.x170 = state.x105 & ~state.x101;
        state.x62 = state.x24 & ~state.x2;
        state.x189 = state.x135 & state.x62;
        state.x189 = state.x189 & ~state.x149;
        state.x190 = state.x149 | state.x62;
        state.x190 = state.x66 ^ state.x190;
        state.x66 = state.x135 & state.x62;
        state.x62 = state.x62 & state.x149;
        state.x191 = state.x139 & ~state.x2;
        state.x191 = state.x10 & ~state.x191;
        // x192 holds x2 ^ x24, which several terms below read.
        state.x192 = state.x2 ^ state.x24;
        state.x193 = state.x192 & ~state.x149;
        state.x194 = state.x135 & ~state.x192;
        state.x194 = state.x24 ^ state.x194;
        state.x62 = state.x194 ^ state.x62;
        state.x62 = state.x40 | state.x62;
        state.x62 = state.x116 ^ state.x62;
        state.x66 = state.x192 ^ state.x66;
        state.x193 = state.x66 ^ state.x193;
        state.x193 = state.x193 & ~state.x40;
        state.x66 = state.x127 & ~state.x2;
        state.x66 = state.x57 ^ state.x66;
        state.x66 = state.x105 & state.x66;
        state.x66 = state.x25 ^ state.x66;
        state.x75 = state.x66 ^ state.x75;
        state.x75 = state.x34 | state.x75;
        state.x57 = state.x57 & ~state.x2;
        state.x77 = state.x57 ^ state.x77;
        state.x71 = state.x2 | state.x71;
        state.x71 = state.x135 ^ state.x71;
        state.x66 = state.x71 | state.x105;
        state.x66 = state.x25 ^ state.x66;
        state.x191 = state.x66 ^ state.x191;
        state.x75 = state.x191 ^ state.x75;
        state.x45 = state.x75 ^ state.x45;
        state.x145 = state.x71 ^ state.x145;
        state.x127 = state.x127 & ~state.x2;
        state.x127 = state.x135 ^ state.x127;
        state.x170 = state.x127 ^ state.x170;
        state.x127 = state.x127 & ~state.x105;
        state.x127 = state.x101 ^ state.x127;
        state.x147 = state.x127 ^ state.x147;
        state.x147 = state.x34 | state.x147;
        // x127 is reused as x2 & x24 for the x101, x120 and x19 chains. Its previous value was
        // consumed in the x170 and x147 chains above.
        state.x127 = state.x2 & state.x24;
        state.x101 = state.x149 | state.x127;
        state.x101 = state.x19 ^ state.x101;
        state.x101 = state.x40 | state.x101;
        state.x120 = state.x127 ^ state.x120;
        state.x19 = state.x135 & state.x127;
        state.x71 = state.x40 | state.x19;
        state.x101 = state.x19 ^ state.x101;
        state.x19 = state.x135 & ~state.x127;
        state.x19 = state.x2 ^ state.x19;
        state.x19 = state.x19 & ~state.x149;
        state.x19 = state.x120 ^ state.x19;
        state.x120 = state.x135 & ~state.x127;
        state.x120 = state.x149 | state.x120;
        state.x120 = state.x192 ^ state.x120;
        state.x71 = state.x120 ^ state.x71;
        state.x172 = state.x127 ^ state.x172;
        state.x120 = state.x135 & ~state.x127;
        state.x120 = state.x24 ^ state.x120;
        state.x189 = state.x120 ^ state.x189;
        state.x189 = state.x189 & ~state.x40;
        state.x189 = state.x190 ^ state.x189;
        state.x127 = state.x24 & ~state.x127;
        state.x127 = state.x135 & ~state.x127;
        state.x127 = state.x175 ^ state.x127;
        state.x127 = state.x149 & ~state.x127;
        state.x175 = state.x135 & state.x2;
        state.x175 = state.x2 ^ state.x175;
        state.x175 = state.x175 & ~state.x149;
        state.x175 = state.x172 ^ state.x175;
        state.x172 = state.x135 & ~state.x2;
        state.x172 = state.x135 ^ state.x172;
        // x24 is overwritten here after the last read of its accumulated value. The new value is
        // used only in the x147 chain.
        state.x24 = state.x172 & ~state.x105;
        state.x24 = state.x148 ^ state.x24;
        state.x24 = state.x10 & ~state.x24;
        state.x24 = state.x188 ^ state.x24;
        state.x147 = state.x24 ^ state.x147;
        // x147 is XORed with x39 before x39 is rewritten further down, so this uses the incoming
        // x39.
        state.x147 = state.x147 ^ state.x39;
        state.x172 = state.x105 & state.x172;
        state.x172 = state.x130 ^ state.x172;
        state.x172 = state.x10 & state.x172;
        state.x172 = state.x170 ^ state.x172;
        state.x172 = state.x172 & ~state.x34;
        state.x172 = state.x104 ^ state.x172;
        state.x56 = state.x172 ^ state.x56;
        // x56 takes the XOR of its old value with the x172 chain and is then complemented. A bit
        // of x56 therefore ends as 1 exactly where the old bit and the x172 bit were equal.
        state.x56 = ~state.x56;
        state.x118 = state.x118 & ~state.x2;
        state.x118 = state.x26 ^ state.x118;
        state.x154 = state.x118 ^ state.x154;
        state.x154 = state.x10 & ~state.x154;
        state.x154 = state.x145 ^ state.x154;
        state.x145 = state.x135 & state.x2;
        state.x145 = state.x192 ^ state.x145;
        state.x127 = state.x145 ^ state.x127;
        state.x169 = state.x127 ^ state.x169;
        state.x103 = state.x145 ^ state.x103;
        state.x103 = state.x103 & ~state.x40;
        state.x103 = state.x175 ^ state.x103;
        state.x149 = state.x145 & ~state.x149;
        state.x149 = state.x194 ^ state.x149;
        state.x149 = state.x40 | state.x149;
        state.x149 = state.x19 ^ state.x149;
        // The accumulated x2 is last read in this statement, and the chain ends in x134. After
        // that x2 is reused as scratch.
        state.x2 = state.x139 ^ state.x2;
        state.x2 = state.x105 & ~state.x2;
        state.x2 = state.x57 ^ state.x2;
        state.x2 = state.x10 & state.x2;
        state.x2 = state.x77 ^ state.x2;
        state.x2 = state.x34 | state.x2;
        state.x2 = state.x154 ^ state.x2;
        state.x134 = state.x2 ^ state.x134;
        // x136 is narrowed by x61 only after its old value fed the x94, x46 and x98 terms above.
        state.x136 = state.x61 & ~state.x136;
        state.x81 = state.x61 & ~state.x81;
        state.x81 = state.x7 ^ state.x81;
        state.x81 = state.x31 | state.x81;
        state.x81 = state.x98 ^ state.x81;
        state.x81 = state.x23 & ~state.x81;
        state.x98 = state.x61 & ~state.x7;
        // x2 is reused as scratch holding x61 ^ (x61 & ~x7 & ~x15), which equals x61 & (x7 | x15),
        // for the x13 chain.
        state.x2 = state.x98 & ~state.x15;
        state.x2 = state.x61 ^ state.x2;
        state.x13 = state.x2 ^ state.x13;
        state.x13 = state.x23 & ~state.x13;
        state.x98 = state.x15 | state.x98;
        state.x1 = state.x61 & state.x1;
        state.x1 = state.x39 ^ state.x1;
        state.x1 = state.x1 & state.x15;
        state.x39 = state.x61 & ~state.x155;
        state.x39 = state.x7 ^ state.x39;
        state.x39 = state.x15 | state.x39;
        state.x39 = state.x94 ^ state.x39;
        state.x39 = state.x31 | state.x39;
        state.x39 = state.x68 ^ state.x39;
        state.x81 = state.x39 ^ state.x81;
        // x50 accumulates and x81 is set to its complement. Later terms use x50 to widen others
        // with OR.
        state.x50 = state.x81 ^ state.x50;
        state.x81 = ~state.x50;
        state.x155 = state.x155 ^ state.x61;
        state.x98 = state.x155 ^ state.x98;
        state.x110 = state.x61 & ~state.x110;
        state.x110 = state.x78 ^ state.x110;
        // x22 accumulates and selects among the x132-group masks. The results flow into x55, x29,
        // x112 and x51.
        state.x22 = state.x110 ^ state.x22;
        state.x187 = state.x22 & ~state.x187;
        state.x187 = state.x142 ^ state.x187;
        state.x90 = state.x22 & ~state.x90;
        state.x90 = state.x92 ^ state.x90;
        state.x90 = state.x30 & state.x90;
        state.x48 = state.x22 & state.x48;
        state.x48 = state.x126 ^ state.x48;
        state.x90 = state.x48 ^ state.x90;
        state.x55 = state.x90 ^ state.x55;
        // Complemented after the XOR, the same pattern as x56.
        state.x55 = ~state.x55;
        state.x125 = state.x22 & state.x125;
        state.x125 = state.x119 ^ state.x125;
        state.x85 = state.x22 & state.x85;
        state.x85 = state.x43 ^ state.x85;
        state.x85 = state.x30 & ~state.x85;
        state.x85 = state.x187 ^ state.x85;
        state.x29 = state.x85 ^ state.x29;
        state.x163 = state.x22 & ~state.x163;
        state.x163 = state.x180 ^ state.x163;
        state.x74 = state.x22 & ~state.x74;
        state.x74 = state.x60 ^ state.x74;
        state.x74 = state.x74 & state.x30;
        state.x74 = state.x163 ^ state.x74;
        state.x112 = state.x74 ^ state.x112;
        state.x138 = state.x22 & state.x138;
        state.x138 = state.x131 ^ state.x138;
        state.x138 = state.x30 & ~state.x138;
        state.x138 = state.x125 ^ state.x138;
        state.x51 = state.x138 ^ state.x51;
        state.x51 = ~state.x51;
        state.x102 = state.x61 & state.x102;
        state.x102 = state.x27 ^ state.x102;
        // x4 accumulates and selects among the x26-group masks, gated further by x50. The results
        // go into x7, x161, x47 and x21.
        state.x4 = state.x102 ^ state.x4;
        state.x156 = state.x4 & ~state.x156;
        state.x156 = state.x72 ^ state.x156;
        state.x17 = state.x4 & state.x17;
        state.x17 = state.x42 ^ state.x17;
        state.x17 = state.x50 | state.x17;
        state.x114 = state.x4 & ~state.x114;
        state.x114 = state.x146 ^ state.x114;
        state.x114 = state.x114 & ~state.x50;
        state.x144 = state.x4 & ~state.x144;
        state.x144 = state.x177 ^ state.x144;
        state.x17 = state.x144 ^ state.x17;
        state.x7 = state.x17 ^ state.x7;
        state.x7 = ~state.x7;
        state.x99 = state.x4 & ~state.x99;
        state.x99 = state.x33 ^ state.x99;
        state.x141 = state.x4 & state.x141;
        state.x141 = state.x165 ^ state.x141;
        state.x141 = state.x50 | state.x141;
        state.x141 = state.x156 ^ state.x141;
        state.x161 = state.x141 ^ state.x161;
        state.x161 = ~state.x161;
        state.x181 = state.x4 & ~state.x181;
        state.x181 = state.x0 ^ state.x181;
        state.x114 = state.x181 ^ state.x114;
        state.x47 = state.x114 ^ state.x47;
        state.x183 = state.x4 & state.x183;
        state.x183 = state.x166 ^ state.x183;
        state.x183 = state.x50 | state.x183;
        state.x183 = state.x99 ^ state.x183;
        state.x21 = state.x183 ^ state.x21;
        // x183 is reused as x100 ^ (x61 & ~x100), which equals x100 | x61, and feeds both x176 and
        // x1.
        state.x183 = state.x61 & ~state.x100;
        state.x183 = state.x100 ^ state.x183;
        state.x176 = state.x183 ^ state.x176;
        state.x176 = state.x176 & ~state.x31;
        state.x176 = state.x73 ^ state.x176;
        state.x176 = state.x23 & ~state.x176;
        state.x1 = state.x183 ^ state.x1;
        state.x1 = state.x31 | state.x1;
        state.x1 = state.x113 ^ state.x1;
        state.x176 = state.x1 ^ state.x176;
        // x54 accumulates. Earlier reads of x54 gated terms with the incoming word, and from here
        // it is combined with x44, x30, x179, x164 and x49.
        state.x54 = state.x176 ^ state.x54;
        state.x176 = state.x44 ^ state.x54;
        state.x1 = state.x54 | state.x18;
        state.x1 = state.x58 ^ state.x1;
        state.x1 = state.x179 | state.x1;
        state.x113 = state.x54 | state.x30;
        state.x113 = state.x58 ^ state.x113;
        state.x38 = state.x113 ^ state.x38;
        state.x113 = state.x76 & ~state.x54;
        state.x173 = state.x113 ^ state.x173;
        state.x173 = state.x164 | state.x173;
        state.x73 = state.x54 | state.x76;
        state.x73 = state.x30 ^ state.x73;
        state.x100 = state.x58 & ~state.x54;
        state.x18 = state.x54 | state.x18;
        state.x18 = state.x44 ^ state.x18;
        state.x99 = state.x179 | state.x18;
        state.x157 = state.x18 ^ state.x157;
        state.x157 = state.x164 | state.x157;
        state.x50 = state.x153 & ~state.x54;
        state.x50 = state.x50 & ~state.x179;
        state.x50 = state.x164 | state.x50;
        state.x166 = state.x54 | state.x30;
        state.x166 = state.x96 ^ state.x166;
        state.x96 = state.x76 & ~state.x54;
        state.x96 = state.x76 ^ state.x96;
        state.x96 = state.x179 | state.x96;
        state.x114 = state.x30 & ~state.x54;
        state.x96 = state.x114 ^ state.x96;
        state.x114 = state.x54 | state.x30;
        state.x114 = state.x30 ^ state.x114;
        state.x114 = state.x114 & ~state.x179;
        state.x114 = state.x100 ^ state.x114;
        state.x100 = state.x109 & ~state.x54;
        state.x100 = state.x109 ^ state.x100;
        state.x181 = state.x179 | state.x100;
        state.x181 = state.x176 ^ state.x181;
        state.x176 = state.x44 & ~state.x54;
        state.x176 = state.x30 ^ state.x176;
        state.x1 = state.x176 ^ state.x1;
        state.x50 = state.x1 ^ state.x50;
        state.x176 = state.x179 & state.x176;
        state.x176 = state.x113 ^ state.x176;
        state.x157 = state.x176 ^ state.x157;
        state.x157 = state.x157 & ~state.x49;
        // x44 is overwritten after its last read as an input, reused as scratch, and finally set
        // to ~x54.
        state.x44 = state.x54 | state.x44;
        state.x44 = state.x76 ^ state.x44;
        state.x99 = state.x44 ^ state.x99;
        state.x44 = state.x54 | state.x76;
        state.x44 = state.x44 & ~state.x179;
        state.x44 = state.x18 ^ state.x44;
        state.x44 = state.x164 | state.x44;
        state.x44 = state.x114 ^ state.x44;
        state.x157 = state.x44 ^ state.x157;
        // x157 is XORed with x61 and complemented. x61 still holds its accumulated value here
        // because it is not rewritten until the x140 group.
        state.x157 = state.x157 ^ state.x61;
        state.x157 = ~state.x157;
        state.x44 = ~state.x54;
        state.x114 = state.x76 & ~state.x54;
        state.x114 = state.x153 ^ state.x114;
        state.x153 = state.x179 | state.x114;
        state.x153 = state.x100 ^ state.x153;
        state.x153 = state.x153 & ~state.x164;
        state.x153 = state.x38 ^ state.x153;
        state.x114 = state.x114 & ~state.x179;
        state.x114 = state.x166 ^ state.x114;
        state.x114 = state.x114 & ~state.x164;
        state.x114 = state.x181 ^ state.x114;
        state.x181 = state.x109 & ~state.x54;
        state.x181 = state.x58 ^ state.x181;
        state.x162 = state.x181 ^ state.x162;
        state.x162 = state.x164 | state.x162;
        state.x162 = state.x96 ^ state.x162;
        state.x162 = state.x49 | state.x162;
        state.x162 = state.x153 ^ state.x162;
        // x9 receives its second accumulation; its first came from the x173 chain earlier in the
        // call.
        state.x9 = state.x162 ^ state.x9;
        state.x179 = state.x181 & ~state.x179;
        state.x179 = state.x73 ^ state.x179;
        state.x173 = state.x179 ^ state.x173;
        state.x173 = state.x173 & ~state.x49;
        state.x173 = state.x114 ^ state.x173;
        // x121 receives its second XOR here, after its last use as a selector.
        state.x121 = state.x173 ^ state.x121;
        state.x76 = state.x54 | state.x76;
        state.x76 = state.x109 ^ state.x76;
        state.x123 = state.x76 ^ state.x123;
        state.x123 = state.x123 & ~state.x164;
        state.x123 = state.x99 ^ state.x123;
        state.x123 = state.x49 | state.x123;
        state.x123 = state.x50 ^ state.x123;
        // x129 is updated and complemented after its last use as a selector.
        state.x129 = state.x123 ^ state.x129;
        state.x129 = ~state.x129;
        state.x183 = state.x15 | state.x183;
        state.x183 = state.x183 & ~state.x31;
        state.x183 = state.x98 ^ state.x183;
        state.x13 = state.x183 ^ state.x13;
        // x32 accumulates and selects among the x159-group masks. The results flow into x37, x89,
        // x83, x137, x41, x67, x84 and x101.
        state.x32 = state.x13 ^ state.x32;
        state.x193 = state.x32 | state.x193;
        state.x193 = state.x149 ^ state.x193;
        state.x37 = state.x193 ^ state.x37;
        state.x137 = state.x32 & ~state.x137;
        state.x137 = state.x6 ^ state.x137;
        state.x137 = state.x164 & ~state.x137;
        state.x152 = state.x32 & state.x152;
        state.x152 = state.x79 ^ state.x152;
        state.x152 = state.x152 & ~state.x164;
        state.x159 = state.x32 & state.x159;
        state.x159 = state.x164 | state.x159;
        state.x103 = state.x103 | state.x32;
        state.x103 = state.x169 ^ state.x103;
        state.x89 = state.x103 ^ state.x89;
        state.x86 = state.x32 & ~state.x86;
        state.x86 = state.x3 ^ state.x86;
        state.x152 = state.x86 ^ state.x152;
        state.x83 = state.x152 ^ state.x83;
        state.x83 = ~state.x83;
        state.x137 = state.x86 ^ state.x137;
        // x137 reads x31 before x31 is rewritten in the x171 chain below, and the result is then
        // complemented.
        state.x137 = state.x137 ^ state.x31;
        state.x137 = ~state.x137;
        state.x59 = state.x32 & state.x59;
        state.x59 = state.x185 ^ state.x59;
        state.x159 = state.x59 ^ state.x159;
        state.x41 = state.x159 ^ state.x41;
        state.x62 = state.x62 & ~state.x32;
        state.x62 = state.x189 ^ state.x62;
        state.x67 = state.x62 ^ state.x67;
        state.x16 = state.x32 & ~state.x16;
        state.x16 = state.x128 ^ state.x16;
        state.x164 = state.x16 & ~state.x164;
        state.x151 = state.x32 & ~state.x151;
        state.x151 = state.x80 ^ state.x151;
        state.x164 = state.x151 ^ state.x164;
        state.x84 = state.x164 ^ state.x84;
        state.x101 = state.x101 & ~state.x32;
        state.x101 = state.x71 ^ state.x101;
        // Same pattern with x15, which is read here before it is reused as scratch in the x140
        // group.
        state.x101 = state.x101 ^ state.x15;
        state.x101 = ~state.x101;
        // x171 is rebuilt from x61 and x186 before x61 is rewritten. Together with x186 it yields
        // the new x31, which goes into x91 and then x140.
        state.x171 = state.x61 & state.x171;
        state.x171 = state.x186 ^ state.x171;
        state.x186 = state.x171 & ~state.x15;
        state.x186 = state.x136 ^ state.x186;
        state.x31 = state.x186 & ~state.x31;
        state.x171 = state.x15 | state.x171;
        state.x171 = state.x46 ^ state.x171;
        state.x31 = state.x171 ^ state.x31;
        state.x91 = state.x31 ^ state.x91;
        // x140 accumulates and drives the last group together with x122, x108, x93, x20 and x12.
        // x31, x15, x136, x171 and x186 serve as scratch.
        state.x140 = state.x91 ^ state.x140;
        state.x91 = state.x108 & ~state.x140;
        state.x95 = state.x95 & ~state.x140;
        state.x95 = state.x20 ^ state.x95;
        state.x95 = state.x95 & state.x122;
        state.x31 = state.x93 & state.x140;
        state.x171 = state.x31 & ~state.x122;
        state.x171 = state.x108 & state.x171;
        state.x171 = state.x132 & ~state.x171;
        state.x46 = state.x28 & ~state.x140;
        state.x46 = state.x20 ^ state.x46;
        state.x15 = state.x122 | state.x140;
        state.x186 = state.x15 & ~state.x108;
        state.x15 = state.x15 | state.x108;
        state.x136 = state.x20 & ~state.x140;
        state.x136 = state.x69 ^ state.x136;
        state.x136 = state.x122 & ~state.x136;
        // x61 is rewritten here as scratch; its accumulated value was last read in the x171 chain
        // above.
        state.x61 = state.x12 & ~state.x140;
        state.x61 = state.x20 ^ state.x61;
        state.x61 = state.x122 | state.x61;
        state.x61 = state.x158 ^ state.x61;
        state.x61 = state.x4 & ~state.x61;
        state.x71 = state.x140 | state.x20;
        state.x71 = state.x158 ^ state.x71;
        state.x164 = state.x71 & ~state.x122;
        state.x164 = state.x46 ^ state.x164;
        state.x95 = state.x71 ^ state.x95;
        state.x61 = state.x95 ^ state.x61;
        state.x95 = state.x93 & ~state.x140;
        state.x71 = state.x95 & ~state.x122;
        state.x71 = state.x31 ^ state.x71;
        state.x91 = state.x71 ^ state.x91;
        state.x71 = state.x108 & state.x95;
        state.x46 = state.x95 & ~state.x122;
        state.x184 = state.x46 ^ state.x184;
        state.x184 = state.x132 & state.x184;
        state.x184 = state.x186 ^ state.x184;
        state.x184 = state.x184 & ~state.x64;
        // x95 becomes (x93 & ~x140) ^ x122 ^ x108.
        state.x95 = state.x95 ^ state.x122;
        state.x95 = state.x95 ^ state.x108;
        state.x186 = state.x140 | state.x158;
        state.x186 = state.x20 ^ state.x186;
        state.x46 = state.x140 | state.x20;
        state.x46 = state.x36 ^ state.x46;
        state.x46 = state.x46 & ~state.x122;
        state.x151 = state.x140 | state.x12;
        state.x151 = state.x20 ^ state.x151;
        state.x151 = state.x122 & ~state.x151;
        state.x151 = state.x158 ^ state.x151;
        state.x151 = state.x4 & state.x151;
        state.x80 = state.x140 & ~state.x122;
        state.x80 = state.x31 ^ state.x80;
        state.x36 = state.x36 & ~state.x140;
        state.x36 = state.x122 | state.x36;
        state.x36 = state.x186 ^ state.x36;
        state.x151 = state.x36 ^ state.x151;
        state.x158 = state.x140 | state.x158;
        state.x158 = state.x12 ^ state.x158;
        state.x46 = state.x158 ^ state.x46;
        state.x46 = state.x4 & state.x46;
        state.x46 = state.x164 ^ state.x46;
        // x164 takes x61 ^ (x46 & x124) and is XORed into x11. x46 then becomes x61 ^ (x124 | x46)
        // and goes into x97. Example with x46 = 1, x124 = 0 and x61 = 0: x164 = 0 and x46 = 1.
        state.x164 = state.x46 & state.x124;
        state.x164 = state.x61 ^ state.x164;
        state.x11 = state.x164 ^ state.x11;
        state.x46 = state.x124 | state.x46;
        state.x46 = state.x61 ^ state.x46;
        state.x97 = state.x46 ^ state.x97;
        state.x136 = state.x158 ^ state.x136;
        state.x136 = state.x4 & ~state.x136;
        // x158 and x46 are left holding x122 | x140 and ~x140 when the call returns.
        state.x158 = state.x122 | state.x140;
        state.x46 = ~state.x140;
    }
}
