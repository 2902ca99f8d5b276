/*
 * Runs a fixed, branch-free network of AND, OR, XOR and NOT steps over the integer lanes of a
 * shared CipherState, reading and overwriting them in place. The constructor keeps one state
 * reference, and each processBlock call then executes the same straight-line sequence once. Only
 * bitwise operators appear, so every bit of a result depends only on the same bit position of its
 * inputs, and each bit column behaves as an independent one-bit circuit. A lane may be an input, a
 * scratch cell reused once its old value has been read, or an accumulator updated as X = t ^ X, so
 * the order of statements decides which value every read sees. Whatever the lanes hold on return
 * stays in the shared state.
 */
package unnamed;

/**
 * One fixed bitsliced boolean-circuit round over the shared cipher state.
 * The byte arrays are not read or written; all work is done on the state's lanes.
 */
final class StatePermutation implements BlockTransform {

    /**
     * Within this class only the constructor assigns this reference; processBlock changes the
     * lanes of that object, so every other holder of the same CipherState sees the new values.
     */
    private CipherState state;

    /**
     * There is no null check here; a null state only fails with a NullPointerException at the
     * first lane access in processBlock.
     */
    StatePermutation(CipherState state) {
        // Java stores the reference itself, so this transform and the caller operate on one shared
        // set of lanes.
        this.state = state;
    }

    /**
     * Each call starts from whatever the lanes hold at that moment, including the previous call's
     * results, because accumulator lanes such as laneF fold a new term into their old value
     * instead of replacing it.
     */
    @Override
    public final void processBlock(byte[] input, byte[] output) {

        // laneaF becomes lanebK ^ (laneci & ~(laneaD ^ laneaF)) and is XORed into laneF. In one
        // bit column, laneaD=1, laneaF=1, laneci=1, lanebK=0 gives XOR 0, NOT 1, AND 1, so laneF's
        // bit flips; with laneaF=0 instead, the AND gives 0 and laneF keeps its bit.
        state.laneaF = state.laneaD ^ state.laneaF;
        state.laneaF = state.laneci & ~state.laneaF;
        state.laneaF = state.lanebK ^ state.laneaF;
        state.laneF = state.laneaF ^ state.laneF;
        // From here on laneF has its new value; laneaF, lanebK and laneaD can be reused as scratch
        // only because the steps above have already read their old values.
        state.laneaF = state.lanep | state.laneF;
        state.lanebK = state.lanal | state.laneF;
        state.laneaD = state.laneF & state.lanal;
        // Because laneaD was just set to laneF & lanal, lanes equals laneN & laneF & lanal.
        state.lanes = state.laneN & state.laneaD;
        state.lanebZ = state.lanal ^ state.laneF;
        state.lanebX = state.laneN & ~state.lanebZ;
        state.lanebX = state.lanebK ^ state.lanebX;
        // lanebZ ^ (laneN & lanebZ) reduces to lanebZ & ~laneN: where laneN is 1 the two terms
        // cancel, and where it is 0, lanebZ passes through.
        state.laneW = state.laneN & state.lanebZ;
        state.laneW = state.lanebZ ^ state.laneW;
        state.lanece = state.laneN & ~state.lanebZ;
        state.laneaR = state.lanebZ ^ state.laneN;
        state.laneag = state.laneN & ~state.laneF;
        // lanecw = (lanal | laneF) ^ (laneN & laneF); it has to read lanebK before the next step
        // overwrites it.
        state.lanecw = state.laneN & state.laneF;
        state.lanecw = state.lanebK ^ state.lanecw;
        // lanebK becomes (laneF & lanal) ^ (laneN & laneF), which is laneF & (lanal ^ laneN); the
        // old laneaD is no longer needed after this.
        state.lanebK = state.laneN & state.laneF;
        state.lanebK = state.laneaD ^ state.lanebK;
        // laneaD now holds laneF & lanep and is not read again until laneh has been updated, where
        // it is used as laneh & ~laneaD.
        state.laneaD = state.laneF & state.lanep;
        state.lanecx = state.lanal & ~state.laneF;
        state.lanecy = state.laneN & ~state.lanecx;
        // (lanal & ~laneF) | laneF simplifies to lanal | laneF; this lanecz is read by lanecA and
        // lanebR before it is reused.
        state.lanecz = state.lanecx | state.laneF;
        state.lanecA = state.laneN & state.lanecz;
        state.lanecA = state.lanecx ^ state.lanecA;
        // An accumulation into an existing lane: lanebR takes lanal | laneF by XOR.
        state.lanebR = state.lanecz ^ state.lanebR;
        // lanecz is reused only after lanecA and lanebR have read it; the new value is lanebZ ^
        // (laneN & (lanal | laneF)).
        state.lanecz = state.laneN & state.lanecz;
        state.lanecz = state.lanebZ ^ state.lanecz;
        // lanecx is overwritten last because lanecy and lanecA still needed its lanal & ~laneF
        // value.
        state.lanecx = state.laneN & ~state.lanecx;
        state.lanebZ = state.laneN & state.laneF;
        state.lanebZ = state.lanal ^ state.lanebZ;
        state.lanecB = state.laneN & ~state.laneF;
        // lanecC = laneF & ~lanal, so the next step gives lanecD = laneF & lanal; for example,
        // laneF=1 and lanal=1 give lanecC=0 and lanecD=1.
        state.lanecC = state.laneF & ~state.lanal;
        state.lanecD = state.laneF & ~state.lanecC;
        // The same laneF & lanal term goes into both lanecy and laneaH before lanecD is reused.
        state.lanecy = state.lanecD ^ state.lanecy;
        state.laneaH = state.lanecD ^ state.laneaH;
        // lanecC ^ (laneN & ~lanecC) equals lanecC | laneN, because the XOR only adds laneN bits
        // where lanecC is 0.
        state.lanecD = state.laneN & ~state.lanecC;
        state.lanecD = state.lanecC ^ state.lanecD;
        state.lanecB = state.lanecC ^ state.lanecB;
        state.lanecE = state.laneN & ~state.lanecC;
        state.lanecE = state.laneF ^ state.lanecE;
        // The values built so far from laneF, lanal and laneN are held until lanead, laneV and
        // laneaL are known, and are merged with them further down.
        state.lanecF = state.lanecC ^ state.laneN;
        // A separate group starts here: lanebP absorbs laney, then lanecG = laneco ^ (laneO &
        // ~(laneak ^ (lanebP & lanebT))) reads the updated lanebP.
        state.lanebP = state.laney ^ state.lanebP;
        state.lanecG = state.lanebP & state.lanebT;
        state.lanecG = state.laneak ^ state.lanecG;
        state.lanecG = state.laneO & ~state.lanecG;
        state.lanecG = state.laneco ^ state.lanecG;
        // lanebd absorbs lanecG, and laneL then absorbs the new lanebd, so laneL changes by lanecG
        // ^ old lanebd.
        state.lanebd = state.lanecG ^ state.lanebd;
        state.laneL = state.lanebd ^ state.laneL;
        // lanebq = (laneaz ^ (laneO & ~(lanebP ^ lanebq))) & ~laneG; the final mask clears every
        // bit position where laneG is 1.
        state.lanebq = state.lanebP ^ state.lanebq;
        state.lanebq = state.laneO & ~state.lanebq;
        state.lanebq = state.laneaz ^ state.lanebq;
        state.lanebq = state.lanebq & ~state.laneG;
        // lanez, laneaZ and lanebq absorb one another in turn, and the total lands in laneaL,
        // which later gates many terms through AND.
        state.lanez = state.lanebP ^ state.lanez;
        state.laneaZ = state.lanez ^ state.laneaZ;
        state.lanebq = state.laneaZ ^ state.lanebq;
        state.laneaL = state.lanebq ^ state.laneaL;
        // lanea is cleared wherever lanebz is 1 before it feeds lanecn; this masked lanea is also
        // what lanet and laneat read later.
        state.lanea = state.lanea & ~state.lanebz;
        state.lanecn = state.lanea ^ state.lanecn;
        // lanebf = laneq ^ (laneax & ~(lanecn ^ lanebf)) is folded into laneQ; nearly every step
        // down to the update of laneh reads this new laneQ.
        state.lanebf = state.lanecn ^ state.lanebf;
        state.lanebf = state.laneax & ~state.lanebf;
        state.lanebf = state.laneq ^ state.lanebf;
        state.laneQ = state.lanebf ^ state.laneQ;
        // lanebf is reused for lanebW ^ laneQ and stays untouched until laneck reads it.
        state.lanebf = state.lanebW ^ state.laneQ;
        state.laneaC = state.laneQ & ~state.laneaC;
        // lanebL = laneA & ~(lanebV ^ (laneQ & lanebL)); lanebV has to be read here, before the
        // next step overwrites it.
        state.lanebL = state.laneQ & state.lanebL;
        state.lanebL = state.lanebV ^ state.lanebL;
        state.lanebL = state.laneA & ~state.lanebL;
        // lanebV = laneA & (lanen ^ (laneQ & ~laneI)) reads lanen before lanen is replaced by
        // laneah ^ (laneQ & laneY).
        state.lanebV = state.laneQ & ~state.laneI;
        state.lanebV = state.lanen ^ state.lanebV;
        state.lanebV = state.laneA & state.lanebV;
        state.lanen = state.laneQ & state.laneY;
        state.lanen = state.laneah ^ state.lanen;
        // lanebO = lanebu | (laneaC ^ (laneA & laneQ & lanebO)); any bit where lanebu is 1 forces
        // a 1. lanebu still has its entry value here.
        state.lanebO = state.laneQ & state.lanebO;
        state.lanebO = state.laneA & state.lanebO;
        state.lanebO = state.laneaC ^ state.lanebO;
        state.lanebO = state.lanebu | state.lanebO;
        // laneaA = lanebI ^ (laneQ & laneaA) is consumed by lanecj below and then reused for laneL
        // & ~laneh.
        state.laneaA = state.laneQ & state.laneaA;
        state.laneaA = state.lanebI ^ state.laneaA;
        state.laneB = state.laneQ & state.laneB;
        state.laneB = state.laneA & ~state.laneB;
        // lanecj = lanebu | (laneaA ^ (laneA & ~(lanebW ^ (laneQ & ~lanecj)))).
        state.lanecj = state.laneQ & ~state.lanecj;
        state.lanecj = state.lanebW ^ state.lanecj;
        state.lanecj = state.laneA & ~state.lanecj;
        state.lanecj = state.laneaA ^ state.lanecj;
        state.lanecj = state.lanebu | state.lanecj;
        // laneaa goes into lanebL, lanebL into lanecj and lanecj into laneh, so laneh gains the
        // XOR of laneaa with the earlier lanebL and lanecj results.
        state.laneaa = state.laneQ & ~state.laneaa;
        state.laneaa = state.lanebH ^ state.laneaa;
        state.lanebL = state.laneaa ^ state.lanebL;
        state.lanecj = state.lanebL ^ state.lanecj;
        state.laneh = state.lanecj ^ state.laneh;
        // laneaD held laneF & lanep, so it becomes laneh & ~(laneF & lanep).
        state.laneaD = state.laneh & ~state.laneaD;
        // These are the basic two-input functions of laneh and laneL; for laneh=1, laneL=0 they
        // give lanecj=1, lanebL=1, laneaa=1, lanebH=0, laneaA=0. laneaa equals lanecj, since
        // (laneL | laneh) & ~laneL is laneh & ~laneL.
        state.lanecj = state.laneh & ~state.laneL;
        state.lanebL = state.laneL | state.laneh;
        state.laneaa = state.lanebL & ~state.laneL;
        state.lanebH = state.laneh & state.laneL;
        state.laneaA = state.laneL & ~state.laneh;
        // laneaB = lanebc ^ (laneQ & laneaB) enters lanebV, which is then forced to 1 where lanebu
        // is 1.
        state.laneaB = state.laneQ & state.laneaB;
        state.laneaB = state.lanebc ^ state.laneaB;
        state.lanebV = state.laneaB ^ state.lanebV;
        state.lanebV = state.lanebu | state.lanebV;
        // lanebg = lanen ^ (laneA & (lanebm ^ (laneQ & ~lanebg))) uses the lanen built from laneah
        // and laneY.
        state.lanebg = state.laneQ & ~state.lanebg;
        state.lanebg = state.lanebm ^ state.lanebg;
        state.lanebg = state.laneA & state.lanebg;
        state.lanebg = state.lanen ^ state.lanebg;
        // lanebV collects lanebg and is folded into laneV; laneaH, which carries the laneF & lanal
        // term, is then masked as laneV & ~laneaH.
        state.lanebV = state.lanebg ^ state.lanebV;
        state.laneV = state.lanebV ^ state.laneV;
        state.laneaH = state.laneV & ~state.laneaH;
        // laneck = lanebf ^ (laneA & (laneJ ^ (laneQ & laneck))), where lanebf is lanebW ^ laneQ.
        state.laneck = state.laneQ & state.laneck;
        state.laneck = state.laneJ ^ state.laneck;
        state.laneck = state.laneA & state.laneck;
        state.laneck = state.lanebf ^ state.laneck;
        state.lanebM = state.laneQ & ~state.lanebM;
        state.lanebM = state.lanebo ^ state.lanebM;
        // laneav = laneck ^ ((lanebM ^ (laneA & ~(lanear ^ (laneQ & ~laneav)))) & ~lanebu), with
        // lanebM = lanebo ^ (laneQ & ~lanebM).
        state.laneav = state.laneQ & ~state.laneav;
        state.laneav = state.lanear ^ state.laneav;
        state.laneav = state.laneA & ~state.laneav;
        state.laneav = state.lanebM ^ state.laneav;
        state.laneav = state.laneav & ~state.lanebu;
        state.laneav = state.laneck ^ state.laneav;
        // lanecf absorbs laneav; laneav is then reused for lanecf | lanebE, which stays untouched
        // until laneav is rebuilt with lanebR much later.
        state.lanecf = state.laneav ^ state.lanecf;
        state.laneav = state.lanecf | state.lanebE;
        // laned = lanebI ^ (laned & ~laneQ) is chained by XOR into laneB, lanebO and finally
        // lanev; lanebI still has its entry value here.
        state.laned = state.laned & ~state.laneQ;
        state.laned = state.lanebI ^ state.laned;
        state.laneB = state.laned ^ state.laneB;
        state.lanebO = state.laneB ^ state.lanebO;
        state.lanev = state.lanebO ^ state.lanev;
        // lanet = lanebB ^ (lanebn & ~(lanet & ~lanea)), reading lanea after it was masked by
        // lanebz.
        state.lanet = state.lanet & ~state.lanea;
        state.lanet = state.lanebn & ~state.lanet;
        state.lanet = state.lanebB ^ state.lanet;
        // lanet goes into laneby and laneby into laneM; from here on most terms read the new
        // laneM.
        state.laneby = state.lanet ^ state.laneby;
        state.laneM = state.laneby ^ state.laneM;
        // laneby = laneR ^ (laneM & ~laneao) is split into lanet = laneby & ~laneac and laneby |
        // laneac, so lanet must be computed first.
        state.laneby = state.laneM & ~state.laneao;
        state.laneby = state.laneR ^ state.laneby;
        state.lanet = state.laneby & ~state.laneac;
        state.laneby = state.laneac | state.laneby;
        // lanebB = lanecb ^ laneM is masked into lanebO and folded into lanebh, then stays until
        // laneaq reads it.
        state.lanebB = state.lanecb ^ state.laneM;
        state.lanebO = state.lanebB & ~state.laneac;
        state.lanebh = state.lanebB ^ state.lanebh;
        state.laneB = state.lanebv ^ state.laneM;
        state.laneB = state.laneB & ~state.laneac;
        state.laned = state.laneM & state.laneci;
        state.laned = state.laneR ^ state.laned;
        // laneaK = laner ^ (laneaK | laneM) takes laner before laner is rebuilt as lanebC | laneaq
        // | laneM.
        state.laneaK = state.laneaK | state.laneM;
        state.laneaK = state.laner ^ state.laneaK;
        // lanebN = lanebC | (laneba ^ (laneM | lanebN)); laneba is read before it is replaced by
        // laneaf ^ laneM, which then feeds laneaW.
        state.lanebN = state.laneM | state.lanebN;
        state.lanebN = state.laneba ^ state.lanebN;
        state.lanebN = state.lanebC | state.lanebN;
        state.laneba = state.laneaf ^ state.laneM;
        state.laneaW = state.laneba ^ state.laneaW;
        state.laneba = state.laneM & ~state.laneci;
        state.laneba = state.lanecb ^ state.laneba;
        state.laneaM = state.laneaM | state.laneM;
        state.laneaM = state.laneaS ^ state.laneaM;
        state.laner = state.laneaq | state.laneM;
        state.laner = state.lanebC | state.laner;
        // lanebI = laneM & laneR; its masked form laneck = lanebI & ~laneac starts the laneck
        // chain below.
        state.lanebI = state.laneM & state.laneR;
        state.laneck = state.lanebI & ~state.laneac;
        // laneE ^ (laneM & laneE) reduces to laneE & ~laneM: with laneM=1 the term is 0, and with
        // laneM=0 it is laneE.
        state.lanebM = state.laneM & state.laneE;
        state.lanebM = state.laneE ^ state.lanebM;
        state.lanebO = state.lanebM ^ state.lanebO;
        // lanebM = laneR ^ (laneM & ~laneaN) goes into lanet, which is then forced to 1 wherever
        // laneay is 1.
        state.lanebM = state.laneM & ~state.laneaN;
        state.lanebM = state.laneR ^ state.lanebM;
        state.lanet = state.lanebM ^ state.lanet;
        state.lanet = state.laneay | state.lanet;
        state.lanebQ = state.laneM & state.lanebQ;
        state.lanebQ = state.lanebw ^ state.lanebQ;
        // lanebM takes laneaW ^ (laneae & ~(lanebj ^ ((laneaO ^ (lanebD & ~laneM)) & ~lanebC)))
        // and is folded into lanebi; laneaW still holds its entry value XOR laneaf ^ laneM.
        state.lanebM = state.lanebD & ~state.laneM;
        state.lanebM = state.laneaO ^ state.lanebM;
        state.lanebM = state.lanebM & ~state.lanebC;
        state.lanebM = state.lanebj ^ state.lanebM;
        state.lanebM = state.laneae & ~state.lanebM;
        state.lanebM = state.laneaW ^ state.lanebM;
        state.lanebi = state.lanebM ^ state.lanebi;
        // lanebM is reused for laneM & laneE & ~laneac; laned is XORed into it later.
        state.lanebM = state.laneM & state.laneE;
        state.lanebM = state.lanebM & ~state.laneac;
        // laneaW = laneU | (laned ^ ((laneba ^ ((laneR ^ (laneM & ~laneE)) & ~laneac)) &
        // ~laneay)); a 1 in laneU forces a 1.
        state.laneaW = state.laneM & ~state.laneE;
        state.laneaW = state.laneR ^ state.laneaW;
        state.laneaW = state.laneaW & ~state.laneac;
        state.laneaW = state.laneba ^ state.laneaW;
        state.laneaW = state.laneaW & ~state.laneay;
        state.laneaW = state.laned ^ state.laneaW;
        state.laneaW = state.laneU | state.laneaW;
        // laned = laneM & lanebw is folded into laner, which still holds lanebC | laneaq | laneM,
        // and the sum is masked by laneae.
        state.laned = state.laneM & state.lanebw;
        state.laner = state.laned ^ state.laner;
        state.laner = state.laneae & state.laner;
        // laned is reused for lanebJ ^ (laneM & ~laneci); laneba becomes laneac | laned, and
        // lanebM absorbs laned.
        state.laned = state.laneM & ~state.laneci;
        state.laned = state.lanebJ ^ state.laned;
        state.laneba = state.laneac | state.laned;
        state.lanebM = state.laned ^ state.lanebM;
        // lanebU = laneaK ^ ((laneaJ ^ (lanebU | laneM)) & ~lanebC) has to read laneaK before
        // laneaK is reset to lanebJ ^ (laneM & laneci).
        state.lanebU = state.lanebU | state.laneM;
        state.lanebU = state.laneaJ ^ state.lanebU;
        state.lanebU = state.lanebU & ~state.lanebC;
        state.lanebU = state.laneaK ^ state.lanebU;
        state.laneaK = state.laneM & state.laneci;
        state.laneaK = state.lanebJ ^ state.laneaK;
        // laneB held (lanebv ^ laneM) & ~laneac and becomes laneU | (lanebO ^ (laneay | (laneaK ^
        // laneB))).
        state.laneB = state.laneaK ^ state.laneB;
        state.laneB = state.laneay | state.laneB;
        state.laneB = state.lanebO ^ state.laneB;
        state.laneB = state.laneB | state.laneU;
        state.lanebO = state.laneM & state.lanecb;
        state.lanebO = state.lanebJ ^ state.lanebO;
        // lanean = laneas ^ (laneM & lanean) goes into lanebN before lanean is reset to lanecb ^
        // (laneM & ~lanebJ).
        state.lanean = state.laneM & state.lanean;
        state.lanean = state.laneas ^ state.lanean;
        state.lanebN = state.lanean ^ state.lanebN;
        state.lanean = state.laneM & ~state.lanebJ;
        state.lanean = state.lanecb ^ state.lanean;
        // The new lanean feeds lanebS and the laneck chain, where laneck becomes (lanean ^ laneck)
        // & ~laneay.
        state.lanebS = state.lanean ^ state.lanebS;
        state.laneck = state.lanean ^ state.laneck;
        state.laneck = state.laneck & ~state.laneay;
        // laneaf = lanebN ^ (laneae & (laneaM ^ (lanebC | (laneas ^ (laneaf | laneM))))) is folded
        // into laneZ.
        state.laneaf = state.laneaf | state.laneM;
        state.laneaf = state.laneas ^ state.laneaf;
        state.laneaf = state.lanebC | state.laneaf;
        state.laneaf = state.laneaM ^ state.laneaf;
        state.laneaf = state.laneae & state.laneaf;
        state.laneaf = state.lanebN ^ state.laneaf;
        state.laneZ = state.laneaf ^ state.laneZ;
        // laneaf = laneaN ^ (laneM & laneE) reads laneaN before the next steps overwrite it with
        // laneU | (lanebM ^ ((lanean ^ (laneac & ~laneaf)) & ~laneay)).
        state.laneaf = state.laneM & state.laneE;
        state.laneaf = state.laneaN ^ state.laneaf;
        state.laneaN = state.laneac & ~state.laneaf;
        state.laneaN = state.lanean ^ state.laneaN;
        state.laneaN = state.laneaN & ~state.laneay;
        state.laneaN = state.lanebM ^ state.laneaN;
        state.laneaN = state.laneU | state.laneaN;
        // laneaf = (lanebS ^ (laneay | (lanebI ^ (laneac | laneaf)))) & ~laneU is forced to 0
        // where laneU is 1, while laneaW and laneaN are forced to 1 there.
        state.laneaf = state.laneac | state.laneaf;
        state.laneaf = state.lanebI ^ state.laneaf;
        state.laneaf = state.laneay | state.laneaf;
        state.laneaf = state.lanebS ^ state.laneaf;
        state.laneaf = state.laneaf & ~state.laneU;
        // lanebS = lanebO ^ (laneac | (laneM & ~laneao)); through lanet and laneaW, lanej gains
        // the XOR of this lanebS with the earlier lanet and laneaW.
        state.lanebS = state.laneM & ~state.laneao;
        state.lanebS = state.laneac | state.lanebS;
        state.lanebS = state.lanebO ^ state.lanebS;
        state.lanet = state.lanebS ^ state.lanet;
        state.laneaW = state.lanet ^ state.laneaW;
        state.lanej = state.laneaW ^ state.lanej;
        // With lanej updated, several lanes are rebuilt from lanej, lanebE and lanal. lanebS and
        // lanebI both get lanebE & ~lanej, and lanebM = lanej ^ (lanebE & lanej) reduces to lanej
        // & ~lanebE.
        state.laneaW = state.lanej ^ state.lanebE;
        state.lanet = state.laneaW & ~state.lanal;
        state.lanebS = state.lanebE & ~state.lanej;
        state.lanebO = state.lanebS & state.lanal;
        state.lanebI = state.lanebE & ~state.lanej;
        state.lanebM = state.lanebE & state.lanej;
        state.lanebM = state.lanej ^ state.lanebM;
        // lanet = laneaL & ~(lanebM ^ (laneaW & ~lanal)); for example, laneaL=1, lanej=1,
        // lanebE=0, lanal=0 give laneaW=1 and lanebM=1, XOR 0, so the result is 1.
        state.lanet = state.lanebM ^ state.lanet;
        state.lanet = state.laneaL & ~state.lanet;
        // lanebD = lanebU ^ (laneae & ~(lanebQ ^ (lanebC | (lanebw ^ (laneM & ~lanebD))))) is
        // folded into lanead, which selects terms in the next group.
        state.lanebD = state.laneM & ~state.lanebD;
        state.lanebD = state.lanebw ^ state.lanebD;
        state.lanebD = state.lanebC | state.lanebD;
        state.lanebD = state.lanebQ ^ state.lanebD;
        state.lanebD = state.laneae & ~state.lanebD;
        state.lanebD = state.lanebU ^ state.lanebD;
        state.lanead = state.lanebD ^ state.lanead;
        // The laneF/lanal/laneN values prepared at the start are now merged with lanead and gated
        // by laneV and laneaL. lanebK still holds laneF & (lanal ^ laneN) and becomes laneV &
        // ~(lanebX ^ (lanebK & lanead)).
        state.lanebK = state.lanebK & state.lanead;
        state.lanebK = state.lanebX ^ state.lanebK;
        state.lanebK = state.laneV & ~state.lanebK;
        // lanecx held laneN & ~(lanal & ~laneF); it becomes lanebX ^ (lanead | lanecx) and is
        // folded into laneaH.
        state.lanecx = state.lanead | state.lanecx;
        state.lanecx = state.lanebX ^ state.lanecx;
        state.laneaH = state.lanecx ^ state.laneaH;
        // laneag held laneN & ~laneF and becomes laneV & (lanebR ^ (laneag & ~lanead)).
        state.laneag = state.laneag & ~state.lanead;
        state.laneag = state.lanebR ^ state.laneag;
        state.laneag = state.laneV & state.laneag;
        // lanecx = lanece ^ (lanecy & lanead); then lanebK = laneaH ^ (laneaL & ~(lanecx ^
        // lanebK)) is folded into laneaI.
        state.lanecx = state.lanecy & state.lanead;
        state.lanecx = state.lanece ^ state.lanecx;
        state.lanebK = state.lanecx ^ state.lanebK;
        state.lanebK = state.laneaL & ~state.lanebK;
        state.lanebK = state.laneaH ^ state.lanebK;
        state.laneaI = state.lanebK ^ state.laneaI;
        state.lanebK = state.lanead & state.lanebR;
        state.lanebK = state.lanal ^ state.lanebK;
        // lanecF held lanecC ^ laneN and becomes laneV & ~(lanei ^ (lanead & ~lanecF)).
        state.lanecF = state.lanead & ~state.lanecF;
        state.lanecF = state.lanei ^ state.lanecF;
        state.lanecF = state.laneV & ~state.lanecF;
        // lanecC = lanebK ^ (laneV & ~(lanecA ^ (lanecC & lanead))), where lanebK is lanal ^
        // (lanead & lanebR).
        state.lanecC = state.lanecC & state.lanead;
        state.lanecC = state.lanecA ^ state.lanecC;
        state.lanecC = state.laneV & ~state.lanecC;
        state.lanecC = state.lanebK ^ state.lanecC;
        state.lanebK = state.lanecB & state.lanead;
        state.lanebK = state.lanecD ^ state.lanebK;
        state.lanebK = state.laneV & state.lanebK;
        // laneaR still holds (lanal ^ laneF) ^ laneN; lanecD = laneaR ^ (lanead | lanal) then
        // seeds lanecA.
        state.lanecD = state.lanead | state.lanal;
        state.lanecD = state.laneaR ^ state.lanecD;
        state.lanecA = state.lanead & ~state.laneaR;
        state.lanecA = state.lanebZ ^ state.lanecA;
        state.lanecA = state.laneV & state.lanecA;
        state.lanecA = state.lanecD ^ state.lanecA;
        state.lanecE = state.lanecE & ~state.lanead;
        state.lanecE = state.lanebR ^ state.lanecE;
        state.lanecy = state.lanead & ~state.lanecy;
        state.lanecy = state.lanal ^ state.lanecy;
        // lanecF = lanecA ^ (laneaL & ~(lanecy ^ lanecF)) ^ laneae. The result stays in lanecF for
        // the later pairing with lanew.
        state.lanecF = state.lanecy ^ state.lanecF;
        state.lanecF = state.laneaL & ~state.lanecF;
        state.lanecF = state.lanecA ^ state.lanecF;
        state.lanecF = state.lanecF ^ state.laneae;
        // lanecw = laneaR ^ (lanead & ~lanecw) is folded into laneag, which then waits for laneaL
        // before it reaches lanebu.
        state.lanecw = state.lanead & ~state.lanecw;
        state.lanecw = state.laneaR ^ state.lanecw;
        state.laneag = state.lanecw ^ state.laneag;
        // lanes held laneN & laneF & lanal and becomes laneW ^ (lanes & lanead); lanebK = lanecC ^
        // (laneaL & ~(lanes ^ lanebK)) is then folded into lanek.
        state.lanes = state.lanes & state.lanead;
        state.lanes = state.laneW ^ state.lanes;
        state.lanebK = state.lanes ^ state.lanebK;
        state.lanebK = state.laneaL & ~state.lanebK;
        state.lanebK = state.lanecC ^ state.lanebK;
        state.lanek = state.lanebK ^ state.lanek;
        // lanecB = laneag ^ (laneaL & (lanecE ^ (laneV & ~(lanecz ^ (lanecB & lanead))))) is
        // folded into lanebu, so later reads of lanebu see the updated value.
        state.lanecB = state.lanecB & state.lanead;
        state.lanecB = state.lanecz ^ state.lanecB;
        state.lanecB = state.laneV & ~state.lanecB;
        state.lanecB = state.lanecE ^ state.lanecB;
        state.lanecB = state.laneaL & state.lanecB;
        state.lanecB = state.laneag ^ state.lanecB;
        state.lanebu = state.lanecB ^ state.lanebu;
        // laneaS = (laneaq ^ (laneM & ~laneaS)) & ~lanebC waits to absorb lanebH after laneaj is
        // known.
        state.laneaS = state.laneM & ~state.laneaS;
        state.laneaS = state.laneaq ^ state.laneaS;
        state.laneaS = state.laneaS & ~state.lanebC;
        // laneaq = lanebB ^ ((lanebJ ^ (laneM & ~laneE)) & laneac), with lanebB still lanecb ^
        // laneM.
        state.laneaq = state.laneM & ~state.laneE;
        state.laneaq = state.lanebJ ^ state.laneaq;
        state.laneaq = state.laneaq & state.laneac;
        state.laneaq = state.lanebB ^ state.laneaq;
        // lanebB is reused for lanebv ^ (laneM & ~laneci); it is XORed into laneba, laneck and
        // laneaf in turn, and the sum is added to lanebz.
        state.lanebB = state.laneM & ~state.laneci;
        state.lanebB = state.lanebv ^ state.lanebB;
        state.laneba = state.lanebB ^ state.laneba;
        state.laneck = state.laneba ^ state.laneck;
        state.laneaf = state.laneck ^ state.laneaf;
        state.lanebz = state.laneaf ^ state.lanebz;
        // lanebv = laneaq ^ ((laned ^ (laneac | (laneE ^ (laneM & lanebv)))) & ~laneay) is chained
        // through laneaN into lanebr.
        state.lanebv = state.laneM & state.lanebv;
        state.lanebv = state.laneE ^ state.lanebv;
        state.lanebv = state.laneac | state.lanebv;
        state.lanebv = state.laned ^ state.lanebv;
        state.lanebv = state.lanebv & ~state.laneay;
        state.lanebv = state.laneaq ^ state.lanebv;
        state.laneaN = state.lanebv ^ state.laneaN;
        state.lanebr = state.laneaN ^ state.lanebr;
        state.laneaN = state.lanebr | state.laneH;
        state.lanebv = state.lanebY & ~state.lanebr;
        // laneao = lanebx ^ (laneM & ~laneao) goes into laneby, which becomes lanebh ^ (laneay |
        // laneby) and, through laneB, updates laneaj.
        state.laneao = state.laneM & ~state.laneao;
        state.laneao = state.lanebx ^ state.laneao;
        state.laneby = state.laneao ^ state.laneby;
        state.laneby = state.laneay | state.laneby;
        state.laneby = state.lanebh ^ state.laneby;
        state.laneB = state.laneby ^ state.laneB;
        state.laneaj = state.laneB ^ state.laneaj;
        // With laneaj fixed, its combinations with laneh, laneL, laneF and lanep are tabulated.
        // lanebH (laneh & laneL), lanebL (laneL | laneh), laneaA (laneL & ~laneh) and lanecj
        // (laneh & ~laneL) are read here before they are reused.
        state.laneB = state.laneaj & ~state.laneh;
        state.laneby = state.laneaj & state.laneh;
        state.laneby = state.laneL ^ state.laneby;
        state.lanebh = state.laneaj & state.lanebH;
        state.laneao = state.laneaj & state.laneh;
        state.laneao = state.lanebL ^ state.laneao;
        state.lanebx = state.laneF & ~state.laneaj;
        state.laneaq = state.laneaj & ~state.lanep;
        state.laned = state.laneaj & state.laneaA;
        state.laned = state.lanebH ^ state.laned;
        state.laneaf = state.laneaj & ~state.laneh;
        state.laneaf = state.lanebH ^ state.laneaf;
        state.laneck = state.laneaj & ~state.laneL;
        state.laneck = state.lanebL ^ state.laneck;
        state.laneba = state.laneaa ^ state.laneaj;
        // lanebB = laneaj | laneF, so lanebJ = laneaj & ~laneF, lanecB = lanep | laneaj | laneF
        // and laneag = (laneaj | laneF) & ~lanep.
        state.lanebB = state.laneaj | state.laneF;
        state.lanebJ = state.lanebB & ~state.laneF;
        state.lanecB = state.lanep | state.lanebB;
        state.laneag = state.lanebB & ~state.lanep;
        // lanecE = laneaj & laneF makes lanecz = laneF & ~laneaj; laneF=1, laneaj=0 give lanecE=0
        // and lanecz=1.
        state.lanecE = state.laneaj & state.laneF;
        state.lanecz = state.laneF & ~state.lanecE;
        state.lanebK = state.lanecz & ~state.lanep;
        state.lanecC = state.lanep | state.lanecz;
        state.lanes = state.lanebL ^ state.laneaj;
        state.laneW = state.laneaj & state.laneh;
        state.lanecw = state.laneaj ^ state.laneF;
        state.laneaR = state.laneaj & ~state.lanebH;
        state.laneaR = state.laneh ^ state.laneaR;
        // laneaa still held laneh & ~laneL and has already been read by laneba, so it can become
        // laneL ^ (laneaj & ~laneaa).
        state.laneaa = state.laneaj & ~state.laneaa;
        state.laneaa = state.laneL ^ state.laneaa;
        state.lanecA = state.laneaj & state.laneaA;
        state.lanecA = state.laneh ^ state.lanecA;
        // lanecy reduces to laneaj & ~laneF & ~lanep.
        state.lanecy = state.laneaj & ~state.laneF;
        state.lanecy = state.lanecy & ~state.lanep;
        // lanebR = lanebH ^ (laneaj & lanecj); lanebH is read once more, by lanecD, before it is
        // overwritten.
        state.lanebR = state.laneaj & state.lanecj;
        state.lanebR = state.lanebH ^ state.lanebR;
        state.lanecD = state.laneaj & state.laneh;
        state.lanecD = state.lanebH ^ state.lanecD;
        // lanebH = lanebj ^ (laneM & ~laneE) is chained through laneaS and laner into laneD.
        state.lanebH = state.laneM & ~state.laneE;
        state.lanebH = state.lanebj ^ state.lanebH;
        state.laneaS = state.lanebH ^ state.laneaS;
        state.laner = state.laneaS ^ state.laner;
        state.laneD = state.laner ^ state.laneD;
        // laneD now selects between the tabulated terms: laner, lanecA, lanes, lanebR, lanebL and
        // laneao are each rebuilt from a table value and a term involving laneD, and several are
        // cleared where laneab is 1.
        state.laner = state.laneD & ~state.laneh;
        state.laner = state.laneby ^ state.laner;
        state.lanecA = state.lanecA & ~state.laneD;
        state.lanecA = state.lanes ^ state.lanecA;
        // lanes is overwritten only after lanecA has read it; it becomes (laneL ^ (lanebh &
        // ~laneD)) & ~laneab.
        state.lanes = state.lanebh & ~state.laneD;
        state.lanes = state.laneL ^ state.lanes;
        state.lanes = state.lanes & ~state.laneab;
        state.lanebR = state.lanebR & ~state.laneD;
        state.lanebR = state.laneW ^ state.lanebR;
        state.lanebL = state.lanebL | state.laneD;
        state.lanebL = state.laneao ^ state.lanebL;
        state.lanebL = state.lanebL & ~state.laneab;
        state.laneao = state.lanecD & ~state.laneD;
        state.laneao = state.laneaA ^ state.laneao;
        state.laneao = state.laneao & ~state.laneab;
        // laneaA = laneT & ~(lanebR ^ ((lanecD ^ (lanecj & ~laneD)) & ~laneab)); a 0 in laneT
        // gives 0 regardless of the rest.
        state.laneaA = state.lanecj & ~state.laneD;
        state.laneaA = state.lanecD ^ state.laneaA;
        state.laneaA = state.laneaA & ~state.laneab;
        state.laneaA = state.lanebR ^ state.laneaA;
        state.laneaA = state.laneT & ~state.laneaA;
        state.lanebR = state.laneD & ~state.laneh;
        state.lanebR = state.lanecj ^ state.lanebR;
        // lanecj = laneaa ^ (laned & ~laneD) feeds laneao = laneT & ~(lanecj ^ laneao).
        state.lanecj = state.laned & ~state.laneD;
        state.lanecj = state.laneaa ^ state.lanecj;
        state.laneao = state.lanecj ^ state.laneao;
        state.laneao = state.laneT & ~state.laneao;
        state.lanecj = state.lanev & ~state.laneD;
        state.laneaa = state.laneD | state.laneba;
        state.laneaa = state.laneaa & ~state.laneab;
        // laneck = laner ^ (laneab | (laneaf ^ (laneck | laneD))) is added to laneaA, and the sum
        // is folded into lanec.
        state.laneck = state.laneck | state.laneD;
        state.laneck = state.laneaf ^ state.laneck;
        state.laneck = state.laneab | state.laneck;
        state.laneck = state.laner ^ state.laneck;
        state.laneaA = state.laneck ^ state.laneaA;
        state.lanec = state.laneaA ^ state.lanec;
        // laneaA = laneT & ~(lanebR ^ (laneD & laneB & ~laneab)), where laneB still holds laneaj &
        // ~laneh.
        state.laneaA = state.laneD & state.laneB;
        state.laneaA = state.laneaA & ~state.laneab;
        state.laneaA = state.lanebR ^ state.laneaA;
        state.laneaA = state.laneT & ~state.laneaA;
        // lanebR = laneby ^ (laneaR & ~laneD) goes into laneaa, laneaa into laneao, and laneao
        // into lanecd.
        state.lanebR = state.laneaR & ~state.laneD;
        state.lanebR = state.laneby ^ state.lanebR;
        state.laneaa = state.lanebR ^ state.laneaa;
        state.laneao = state.laneaa ^ state.laneao;
        state.lanecd = state.laneao ^ state.lanecd;
        state.lanebh = state.laneD & ~state.lanebh;
        state.lanebh = state.laneaR ^ state.lanebh;
        state.lanes = state.lanebh ^ state.lanes;
        // laneba = laneby ^ (laneD & ~laneba); lanebL = lanes ^ (laneT & ~(laneba ^ lanebL)) is
        // folded into lanee.
        state.laneba = state.laneD & ~state.laneba;
        state.laneba = state.laneby ^ state.laneba;
        state.lanebL = state.laneba ^ state.lanebL;
        state.lanebL = state.laneT & ~state.lanebL;
        state.lanebL = state.lanes ^ state.lanebL;
        state.lanee = state.lanebL ^ state.lanee;
        // laneB = lanecA ^ (laneab | (laned ^ (laneD & laneB))) joins laneaA, and the sum is
        // folded into lanew.
        state.laneB = state.laneD & state.laneB;
        state.laneB = state.laned ^ state.laneB;
        state.laneB = state.laneab | state.laneB;
        state.laneB = state.lanecA ^ state.laneB;
        state.laneaA = state.laneB ^ state.laneaA;
        state.lanew = state.laneaA ^ state.lanew;
        // lanecF is tabulated against lanew for use once laneo is known. lanecF=1, lanew=0 give
        // laneaA=1, laneB=1, lanecA=1, laned=1, lanebL=0, lanes=0, laneba=0. laned equals laneaA
        // and lanes equals laneba, since lanecA | lanew is lanecF | lanew.
        state.laneaA = state.lanecF | state.lanew;
        state.laneB = state.lanecF ^ state.lanew;
        state.lanecA = state.lanecF & ~state.lanew;
        state.laned = state.lanecA | state.lanew;
        state.lanebL = state.lanew & ~state.lanecF;
        state.lanes = state.lanew & ~state.lanebL;
        state.laneba = state.lanew & state.lanecF;
        // laneat absorbs the masked lanea, and lanebk = laneaQ ^ (lanebn & ~(laneat ^ lanebk))
        // passes through laneaY into laneS.
        state.laneat = state.lanea ^ state.laneat;
        state.lanebk = state.laneat ^ state.lanebk;
        state.lanebk = state.lanebn & ~state.lanebk;
        state.lanebk = state.laneaQ ^ state.lanebk;
        state.laneaY = state.lanebk ^ state.laneaY;
        state.laneS = state.laneaY ^ state.laneS;
        // lanebk and laneaY both become laneS & ~lanebC & ~lanebs; lanebk keeps this value while
        // laneaY is rebuilt below.
        state.laneaY = state.laneS & ~state.lanebC;
        state.lanebk = state.laneaY & ~state.lanebs;
        state.laneaY = state.laneaY & ~state.lanebs;
        // laneaQ = lanebC | laneS, and laneaQ ^ (lanebs | laneaQ) reduces to lanebs & ~laneaQ;
        // lanebs=1, laneaQ=1 give 1 ^ 1 = 0.
        state.laneaQ = state.lanebC | state.laneS;
        state.laneat = state.lanebs | state.laneaQ;
        state.laneat = state.laneaQ ^ state.laneat;
        state.laneaE = state.laneat ^ state.laneaE;
        state.laneaE = state.laneK | state.laneaE;
        // laneaQ & ~lanebC drops the lanebC part, so laneat becomes lanebs | (laneS & ~lanebC).
        state.laneat = state.laneaQ & ~state.lanebC;
        state.laneat = state.lanebs | state.laneat;
        // laneaY = lanebC ^ (laneae & ~(laneaQ ^ laneaY)) feeds lanecg, which is then forced to 1
        // where lanebe is 1.
        state.laneaY = state.laneaQ ^ state.laneaY;
        state.laneaY = state.laneae & ~state.laneaY;
        state.laneaY = state.lanebC ^ state.laneaY;
        state.lanecg = state.laneaY ^ state.lanecg;
        state.lanecg = state.lanebe | state.lanecg;
        // laneaY is reused for lanebC & ~laneS; laneaV = laneae & (laneaY ^ laneaV) joins laneaE,
        // which is cleared where lanebe is 1.
        state.laneaY = state.lanebC & ~state.laneS;
        state.laneaV = state.laneaY ^ state.laneaV;
        state.laneaV = state.laneae & state.laneaV;
        state.laneaE = state.laneaV ^ state.laneaE;
        state.laneaE = state.laneaE & ~state.lanebe;
        // laneaV is rebuilt as laneK | (laneaY & ~lanebs & ~laneae) after its previous value has
        // gone into laneaE.
        state.laneaV = state.laneaY & ~state.lanebs;
        state.laneaV = state.laneaV & ~state.laneae;
        state.laneaV = state.laneK | state.laneaV;
        // laneaY = laneaQ ^ (lanebC & ~laneS & ~lanebs) is combined into laneaX, which is then
        // forced to 1 where laneK is 1.
        state.laneaY = state.laneaY & ~state.lanebs;
        state.laneaY = state.laneaQ ^ state.laneaY;
        state.laneaX = state.laneaY ^ state.laneaX;
        state.laneaX = state.laneK | state.laneaX;
        // This laneaY = laneS ^ lanebC is not overwritten again until lanebs is rebuilt near the
        // end, which reads it.
        state.laneaY = state.laneS ^ state.lanebC;
        state.lanea = state.lanebs | state.laneaY;
        state.lanea = state.laneaQ ^ state.lanea;
        state.laneby = state.laneae & ~state.lanea;
        state.lanebk = state.laneaY ^ state.lanebk;
        state.lanebk = state.laneae | state.lanebk;
        // lanebh = laneS & lanebC feeds laneau, laneaR and, through laneao, lanech; all three are
        // forced to 1 where laneK is 1.
        state.lanebh = state.laneS & state.lanebC;
        state.laneau = state.lanebh ^ state.laneau;
        state.laneau = state.laneK | state.laneau;
        state.laneaR = state.lanebh & ~state.lanebs;
        state.laneaR = state.laneaQ ^ state.laneaR;
        state.laneaR = state.laneK | state.laneaR;
        // (lanebs | lanebh) ^ lanebh reduces to lanebs & ~lanebh.
        state.laneao = state.lanebs | state.lanebh;
        state.laneao = state.lanebh ^ state.laneao;
        state.lanech = state.laneao ^ state.lanech;
        state.lanech = state.laneK | state.lanech;
        state.laneao = state.lanebh & state.laneae;
        state.laneaa = state.lanebs | state.lanebh;
        state.laneaa = state.laneaY ^ state.laneaa;
        state.laneao = state.laneaa ^ state.laneao;
        state.laneaV = state.laneao ^ state.laneaV;
        // lanebC & ~lanebh equals lanebC & ~laneS, because lanebh is laneS & lanebC.
        state.laneao = state.lanebC & ~state.lanebh;
        state.laneaa = state.lanebs | state.laneao;
        state.laneaa = state.laneae & ~state.laneaa;
        state.lanebR = state.lanebs | state.laneao;
        state.lanebR = state.laneaQ ^ state.lanebR;
        state.laneaa = state.lanebR ^ state.laneaa;
        state.laneaR = state.laneaa ^ state.laneaR;
        state.laneaR = state.laneaR & ~state.lanebe;
        // laneat, laneca, laneau and lanecg form an XOR chain, so lanex gains laneao together with
        // the earlier laneat, laneca, laneau and lanecg.
        state.laneat = state.laneao ^ state.laneat;
        state.laneca = state.laneat ^ state.laneca;
        state.laneau = state.laneca ^ state.laneau;
        state.lanecg = state.laneau ^ state.lanecg;
        state.lanex = state.lanecg ^ state.lanex;
        // With lanex updated, it is combined with the laneaj/laneF table (lanebJ, lanebB, lanecE,
        // lanecw, lanebx, lanecz) and gated by lanep, laneh and laneN.
        state.lanecg = state.lanebJ ^ state.lanex;
        state.laneau = state.lanep | state.lanecg;
        // lanecg ^ (lanecg & lanep) is lanecg & ~lanep, so laneca = laneh & ~(lanecg & ~lanep).
        state.laneca = state.lanecg & state.lanep;
        state.laneca = state.lanecg ^ state.laneca;
        state.laneca = state.laneh & ~state.laneca;
        state.lanecg = state.lanex & ~state.lanecE;
        state.lanecg = state.lanebB ^ state.lanecg;
        state.laneaq = state.lanecg ^ state.laneaq;
        state.laneaq = state.laneh & ~state.laneaq;
        state.laneao = state.lanex & state.lanecw;
        state.laneao = state.lanebB ^ state.laneao;
        state.laneao = state.lanep | state.laneao;
        state.laneaa = state.lanex & ~state.lanebB;
        state.laneaa = state.lanebx ^ state.laneaa;
        state.laneau = state.laneaa ^ state.laneau;
        state.laneau = state.laneh & ~state.laneau;
        // laneaa = lanex & laneaj is XORed into laneao, and laneau becomes laneN & (laneao ^
        // laneau).
        state.laneaa = state.lanex & state.laneaj;
        state.laneao = state.laneaa ^ state.laneao;
        state.laneau = state.laneao ^ state.laneau;
        state.laneau = state.laneN & state.laneau;
        state.laneao = state.lanex & ~state.lanecE;
        state.laneao = state.lanebx ^ state.laneao;
        state.lanecy = state.laneao ^ state.lanecy;
        state.laneaq = state.lanecy ^ state.laneaq;
        state.laneaq = state.laneN & state.laneaq;
        state.lanecy = state.lanex & state.laneaj;
        state.lanecy = state.laneF ^ state.lanecy;
        state.lanebK = state.lanecy ^ state.lanebK;
        state.lanebK = state.laneh & state.lanebK;
        state.lanecy = state.lanex & ~state.lanebB;
        state.lanecy = state.lanebJ ^ state.lanecy;
        state.lanebK = state.lanecy ^ state.lanebK;
        state.lanebK = state.laneN & ~state.lanebK;
        // lanecw = lanecE ^ (lanex & ~lanecw) is folded into laneag, which the laneaD step below
        // reads.
        state.lanecw = state.lanex & ~state.lanecw;
        state.lanecw = state.lanecE ^ state.lanecw;
        state.laneag = state.lanecw ^ state.laneag;
        // lanecw = lanecz ^ (lanex & lanebB) feeds lanecC = laneh & (lanecw ^ lanecC); lanecC then
        // waits for lanebJ.
        state.lanecw = state.lanex & state.lanebB;
        state.lanecw = state.lanecz ^ state.lanecw;
        state.lanecC = state.lanecw ^ state.lanecC;
        state.lanecC = state.laneh & state.lanecC;
        state.laneaF = state.lanecw ^ state.laneaF;
        state.laneaD = state.laneaF ^ state.laneaD;
        state.lanebK = state.laneaD ^ state.lanebK;
        state.lanebK = state.lanebK ^ state.lanebs;
        // laneaj ^ (lanex & laneaj) is laneaj & ~lanex, so laneaD = laneag ^ (laneh & ~(laneaj &
        // ~lanex & lanep)).
        state.laneaD = state.lanex & state.laneaj;
        state.laneaD = state.laneaj ^ state.laneaD;
        state.laneaD = state.laneaD & state.lanep;
        state.laneaD = state.laneh & ~state.laneaD;
        state.laneaD = state.laneag ^ state.laneaD;
        // lanebB ^ (lanex & ~lanebB) is lanebB | lanex; lanecB = laneaD ^ (laneN & ~(laneh &
        // (laneag ^ lanecB))) is then folded into laneG.
        state.laneag = state.lanex & ~state.lanebB;
        state.laneag = state.lanebB ^ state.laneag;
        state.lanecB = state.laneag ^ state.lanecB;
        state.lanecB = state.laneh & state.lanecB;
        state.lanecB = state.laneN & ~state.lanecB;
        state.lanecB = state.laneaD ^ state.lanecB;
        state.laneG = state.lanecB ^ state.laneG;
        // The new laneG is tabulated against lanecd: lanecB, laneaD and laneag get laneG &
        // ~lanecd, lanebB gets lanecd & ~laneG, and laneaF gets lanecd | laneG.
        state.lanecB = state.laneG & ~state.lanecd;
        state.laneaD = state.laneG & ~state.lanecd;
        state.laneag = state.laneG & ~state.lanecd;
        state.lanebB = state.lanecd | state.laneG;
        state.lanebB = state.laneG ^ state.lanebB;
        state.laneaF = state.lanecd | state.laneG;
        // lanecw = lanebJ ^ (lanex & ~laneaj) and lanebJ = lanecw ^ lanep; through lanecC and
        // laneaq the result reaches laneY.
        state.lanecw = state.lanex & ~state.laneaj;
        state.lanecw = state.lanebJ ^ state.lanecw;
        state.lanebJ = state.lanecw ^ state.lanep;
        state.lanecC = state.lanebJ ^ state.lanecC;
        state.laneaq = state.lanecC ^ state.laneaq;
        state.laneY = state.laneaq ^ state.laneY;
        // laneY is tabulated against lanee; laneY=1, lanee=0 give laneaq=1, lanecC=0, lanebJ=1,
        // lanecz=0, lanecE=0, lanecy=1, laneao=1. lanecE reduces to lanee & laneY, and laneao to
        // lanee | laneY.
        state.laneaq = state.lanee | state.laneY;
        state.lanecC = state.laneY & state.lanee;
        state.lanebJ = state.laneY ^ state.lanee;
        state.lanecz = state.lanee & ~state.laneY;
        state.lanecE = state.lanee & ~state.lanecz;
        state.lanecy = state.laneY & ~state.lanee;
        state.laneao = state.lanee | state.lanecy;
        // lanecw = lanecg ^ (lanep | lanecw), where lanecg was built earlier from the laneaj &
        // laneF form of lanecE; the chain through laneca and laneau updates laneac.
        state.lanecw = state.lanep | state.lanecw;
        state.lanecw = state.lanecg ^ state.lanecw;
        state.laneca = state.lanecw ^ state.laneca;
        state.laneau = state.laneca ^ state.laneau;
        state.laneac = state.laneau ^ state.laneac;
        // laneat = (lanea ^ (laneae | laneat)) & ~laneK, with lanea = laneaQ ^ (lanebs | laneaY).
        state.laneat = state.laneae | state.laneat;
        state.laneat = state.lanea ^ state.laneat;
        state.laneat = state.laneat & ~state.laneK;
        // lanech = laneaV ^ (lanebe | ((laneae | lanebh) ^ lanech)) is folded into lanebn, which
        // the following group reads.
        state.lanebh = state.laneae | state.lanebh;
        state.lanech = state.lanebh ^ state.lanech;
        state.lanech = state.lanebe | state.lanech;
        state.lanech = state.laneaV ^ state.lanech;
        state.lanebn = state.lanech ^ state.lanebn;
        // lanech = lanebn & ~lanebE and laneaV = lanebn ^ (lanech & ~lanel), so lanebh = laneP |
        // (lanebn ^ (lanecf | laneaV)).
        state.lanech = state.lanebn & ~state.lanebE;
        state.laneaV = state.lanech & ~state.lanel;
        state.laneaV = state.lanebn ^ state.laneaV;
        state.lanebh = state.lanecf | state.laneaV;
        state.lanebh = state.lanebn ^ state.lanebh;
        state.lanebh = state.laneP | state.lanebh;
        // laneae and lanea both take lanech & ~lanecf; lanea later gains more terms, and laneae is
        // reused in the laneK step.
        state.laneae = state.lanech & ~state.lanecf;
        state.lanea = state.lanech & ~state.lanecf;
        // lanecc = laneb ^ (lanebn & ~lanecc) is read by laneb = lanebz & lanecc and by laneau
        // before lanecc is reused for lanebE & ~lanebn.
        state.lanecc = state.lanebn & ~state.lanecc;
        state.lanecc = state.laneb ^ state.lanecc;
        state.laneb = state.lanebz & state.lanecc;
        state.laneau = state.lanebn | state.laneap;
        state.laneau = state.laneau & ~state.lanebz;
        state.laneau = state.lanecc ^ state.laneau;
        state.lanecc = state.lanebE & ~state.lanebn;
        state.laneca = state.lanecc & ~state.lanel;
        state.lanecw = state.laneca & ~state.lanecf;
        state.laneca = state.lanecf | state.laneca;
        // lanebA = laneam ^ (lanebn | lanebA) is added into laneb before lanebA is reset to lanebE
        // | lanebn.
        state.lanebA = state.lanebn | state.lanebA;
        state.lanebA = state.laneam ^ state.lanebA;
        state.laneb = state.lanebA ^ state.laneb;
        state.lanebA = state.lanebE | state.lanebn;
        state.lanecg = state.lanel | state.lanebA;
        // (lanecf | lanebA) ^ lanebA reduces to lanecf & ~lanebA.
        state.lanebx = state.lanecf | state.lanebA;
        state.lanebx = state.lanebA ^ state.lanebx;
        state.laneaa = state.lanebA & ~state.lanel;
        state.laneaa = state.lanebE ^ state.laneaa;
        state.lanea = state.laneaa ^ state.lanea;
        state.lanea = state.laneP | state.lanea;
        // laneaa, lanebR and laner all start from lanebA & ~lanel; laner is then forced to 1 where
        // lanecf is 1.
        state.laneaa = state.lanebA & ~state.lanel;
        state.lanebR = state.lanebA & ~state.lanel;
        // Because lanebA is lanebE | lanebn, lanebA & ~lanebn equals lanebE & ~lanebn.
        state.laneaQ = state.lanebA & ~state.lanebn;
        state.laneck = state.lanel | state.laneaQ;
        state.laneck = state.lanech ^ state.laneck;
        state.laner = state.lanebA & ~state.lanel;
        state.laner = state.lanecf | state.laner;
        state.lanecm = state.lanebn & state.lanecm;
        state.lanecm = state.lanebz & ~state.lanecm;
        // laneaf = lanebE & lanebn, so laneaS = lanebn & ~laneaf reduces to lanebn & ~lanebE.
        state.laneaf = state.lanebE & state.lanebn;
        state.lanecD = state.laneaf & ~state.lanel;
        state.lanecD = state.lanebn ^ state.lanecD;
        state.laneW = state.lanecf | state.lanecD;
        state.lanecD = state.lanecD & state.lanecf;
        state.lanecD = state.lanebn ^ state.lanecD;
        state.lanecD = state.laneP | state.lanecD;
        state.laneaS = state.lanebn & ~state.laneaf;
        state.lanebH = state.lanel | state.laneaS;
        state.lanebH = state.lanebA ^ state.lanebH;
        state.laneca = state.lanebH ^ state.laneca;
        state.lanebh = state.laneca ^ state.lanebh;
        // laneav still held lanecf | lanebE and becomes lanebi & ~(lanebx ^ ((lanebR ^ laneav) &
        // ~laneP)).
        state.lanebR = state.laneaS ^ state.lanebR;
        state.laneav = state.lanebR ^ state.laneav;
        state.laneav = state.laneav & ~state.laneP;
        state.laneav = state.lanebx ^ state.laneav;
        state.laneav = state.lanebi & ~state.laneav;
        state.lanecw = state.laneaf ^ state.lanecw;
        state.lanebx = state.laneaf & ~state.lanel;
        state.lanebx = state.lanecc ^ state.lanebx;
        // lanecc = (lanebn ^ (lanecf & ~(lanebA ^ (lanel | lanebn)))) & ~laneP.
        state.lanecc = state.lanel | state.lanebn;
        state.lanecc = state.lanebA ^ state.lanecc;
        state.lanecc = state.lanecf & ~state.lanecc;
        state.lanecc = state.lanebn ^ state.lanecc;
        state.lanecc = state.lanecc & ~state.laneP;
        state.laneg = state.laneg & ~state.lanebn;
        // laneaw = laneb ^ (lanecf | (lanecu ^ (lanebz & (laneaU ^ (lanebn & laneaw))))) reads
        // lanecu and laneaU before they are rebuilt from lanebE ^ lanebn; the result updates
        // laneQ.
        state.laneaw = state.lanebn & state.laneaw;
        state.laneaw = state.laneaU ^ state.laneaw;
        state.laneaw = state.lanebz & state.laneaw;
        state.laneaw = state.lanecu ^ state.laneaw;
        state.laneaw = state.lanecf | state.laneaw;
        state.laneaw = state.laneb ^ state.laneaw;
        state.laneQ = state.laneaw ^ state.laneQ;
        // laneaw = lanebu | (laneY ^ (laneQ & ~lanecE)) with lanecE = lanee & laneY, and laneb =
        // laneQ & ~lanecy.
        state.laneaw = state.laneQ & ~state.lanecE;
        state.laneaw = state.laneY ^ state.laneaw;
        state.laneaw = state.lanebu | state.laneaw;
        state.laneb = state.laneQ & ~state.lanecy;
        state.lanecu = state.lanebE ^ state.lanebn;
        state.laneaU = state.lanecu & ~state.lanel;
        state.laneaU = state.laneaf ^ state.laneaU;
        state.laneW = state.laneaU ^ state.laneW;
        state.lanecD = state.laneW ^ state.lanecD;
        // lanecg, laner, lanea and laneav form an XOR chain whose total lands in laneo.
        state.lanecg = state.lanecu ^ state.lanecg;
        state.laner = state.lanecg ^ state.laner;
        state.lanea = state.laner ^ state.lanea;
        state.laneav = state.lanea ^ state.laneav;
        state.laneo = state.laneav ^ state.laneo;
        // laneo is combined with the lanecF/lanew table; lanecF ^ (laneo & lanecF) is lanecF &
        // ~laneo, and lanecF ^ (laneo & ~lanecF) is lanecF | laneo. These values stay in the state
        // lanes when the method returns.
        state.laneav = state.laneo & state.lanecF;
        state.laneav = state.lanecF ^ state.laneav;
        state.lanea = state.laneaA ^ state.laneo;
        state.laner = state.laneo & state.lanecF;
        state.laner = state.lanew ^ state.laner;
        state.lanecg = state.laneo & state.lanebL;
        state.laneW = state.laneo & ~state.lanecF;
        state.laneW = state.lanecF ^ state.laneW;
        state.laneaU = state.laneo & state.lanew;
        state.laneaU = state.lanebL ^ state.laneaU;
        // laneaf and laned both read laned (lanecF | lanew) before laned is replaced by laneba ^
        // (laneo & laned).
        state.laneaf = state.laneo & state.lanecA;
        state.laneaf = state.laned ^ state.laneaf;
        state.laned = state.laneo & state.laned;
        state.laned = state.laneba ^ state.laned;
        state.lanebA = state.laneo & ~state.laneB;
        state.lanebA = state.lanebL ^ state.lanebA;
        state.lanebR = state.laneo & ~state.lanecF;
        state.lanebR = state.lanew ^ state.lanebR;
        state.laneaS = state.laneo & ~state.lanecF;
        state.laneaS = state.lanecA ^ state.laneaS;
        // laneB ^ (laneo & laneB) reduces to laneB & ~laneo; laneba is overwritten last because
        // lanebH still reads it.
        state.laneca = state.laneo & state.laneB;
        state.laneca = state.laneB ^ state.laneca;
        state.lanebH = state.laneo & ~state.laneaA;
        state.lanebH = state.laneba ^ state.lanebH;
        state.laneba = state.laneo & state.lanecF;
        state.laneba = state.lanecA ^ state.laneba;
        // laneae still held lanech & ~lanecf and becomes lanebi & ~((lanecA ^ laneae) & ~laneP),
        // with lanecA = lanech ^ (lanecu & ~lanel).
        state.lanecA = state.lanecu & ~state.lanel;
        state.lanecA = state.lanech ^ state.lanecA;
        state.laneae = state.lanecA ^ state.laneae;
        state.laneae = state.laneae & ~state.laneP;
        state.laneae = state.lanebi & ~state.laneae;
        // lanecA = lanebh ^ (lanebi & (lanecw ^ ((laneaV ^ (lanecf | lanecu)) & ~laneP))) is
        // folded into lanebb.
        state.lanecA = state.lanecf | state.lanecu;
        state.lanecA = state.laneaV ^ state.lanecA;
        state.lanecA = state.lanecA & ~state.laneP;
        state.lanecA = state.lanecw ^ state.lanecA;
        state.lanecA = state.lanebi & state.lanecA;
        state.lanecA = state.lanebh ^ state.lanecA;
        state.lanebb = state.lanecA ^ state.lanebb;
        // laneaa = laneck ^ (lanecf | (lanecu ^ laneaa)) goes into lanecc and then into laneae;
        // the total updates laneK.
        state.laneaa = state.lanecu ^ state.laneaa;
        state.laneaa = state.lanecf | state.laneaa;
        state.laneaa = state.laneck ^ state.laneaa;
        state.lanecc = state.laneaa ^ state.lanecc;
        state.laneae = state.lanecc ^ state.laneae;
        state.laneK = state.laneae ^ state.laneK;
        state.lanecq = state.lanecq & ~state.lanebn;
        state.laneaP = state.lanebn & state.laneaP;
        state.laneaP = state.lanebz & state.laneaP;
        // lanebp = lanecf | (laneg ^ (lanebz & (lanecv ^ (lanebn & ~lanebp)))), using laneg after
        // it was cleared where lanebn is 1.
        state.lanebp = state.lanebn & ~state.lanebp;
        state.lanebp = state.lanecv ^ state.lanebp;
        state.lanebp = state.lanebz & state.lanebp;
        state.lanebp = state.laneg ^ state.lanebp;
        state.lanebp = state.lanecf | state.lanebp;
        // lanecr = laneau ^ (lanecf | (lanecq ^ (lanebz & (laneaT ^ (lanebn & lanecr))))), with
        // lanecq cleared where lanebn is 1; it updates laneM.
        state.lanecr = state.lanebn & state.lanecr;
        state.lanecr = state.laneaT ^ state.lanecr;
        state.lanecr = state.lanebz & state.lanecr;
        state.lanecr = state.lanecq ^ state.lanecr;
        state.lanecr = state.lanecf | state.lanecr;
        state.lanecr = state.laneau ^ state.lanecr;
        state.laneM = state.lanecr ^ state.laneM;
        state.lanecr = state.lanecf | state.lanebn;
        state.lanecr = state.lanebx ^ state.lanecr;
        state.lanecr = state.laneP | state.lanecr;
        // lanecs = laneai ^ (lanebn & ~lanecs) has to read laneai before laneai becomes laneaQ ^
        // (lanecf | lanel | lanebn).
        state.lanecs = state.lanebn & ~state.lanecs;
        state.lanecs = state.laneai ^ state.lanecs;
        state.laneai = state.lanel | state.lanebn;
        state.laneai = state.lanecf | state.laneai;
        state.laneai = state.laneaQ ^ state.laneai;
        // lanecr = lanecD ^ (lanebi & ~(laneai ^ lanecr)) is folded into laneay.
        state.lanecr = state.laneai ^ state.lanecr;
        state.lanecr = state.lanebi & ~state.lanecr;
        state.lanecr = state.lanecD ^ state.lanecr;
        state.laneay = state.lanecr ^ state.laneay;
        // laneay is tabulated against laneG and lanecd. lanecD = lanecd | laneG | laneay, and
        // laneay ^ (lanecd | laneG | laneay) reduces to (lanecd | laneG) & ~laneay.
        state.lanecr = state.laneG | state.laneay;
        state.lanecD = state.lanecd | state.lanecr;
        state.lanecr = state.lanecd | state.lanecr;
        state.lanecr = state.laneay ^ state.lanecr;
        state.laneai = state.laneay ^ state.laneG;
        state.laneaQ = state.lanecd | state.laneai;
        state.lanebx = state.laneai & ~state.lanecd;
        state.laneau = state.laneai ^ state.lanecd;
        // lanecq = laneG & ~laneay, so laneG & ~lanecq is laneG & laneay and laneaT = lanecq ^
        // (lanecd | (laneG & laneay)).
        state.lanecq = state.laneG & ~state.laneay;
        state.laneaT = state.laneG & ~state.lanecq;
        state.laneaT = state.lanecd | state.laneaT;
        state.laneaT = state.lanecq ^ state.laneaT;
        // lanecB held laneG & ~lanecd and lanebx held (laneay ^ laneG) & ~lanecd; both absorb
        // lanecq.
        state.lanecB = state.lanecq ^ state.lanecB;
        state.lanebx = state.lanecq ^ state.lanebx;
        state.laneg = state.laneay & state.laneG;
        state.laneg = state.laneg ^ state.lanecd;
        // laneae = laneG | (laneay & ~laneG) is laneG | laneay; laneaQ absorbs it before it is
        // reduced to laneay ^ ((laneG | laneay) & ~lanecd).
        state.lanecv = state.laneay & ~state.laneG;
        state.laneae = state.laneG | state.lanecv;
        state.laneaQ = state.laneae ^ state.laneaQ;
        state.laneae = state.laneae & ~state.lanecd;
        state.laneae = state.laneay ^ state.laneae;
        state.lanecc = state.lanecd | state.lanecv;
        state.lanecc = state.laneai ^ state.lanecc;
        state.laneai = state.lanecv & ~state.lanecd;
        state.laneag = state.lanecv ^ state.laneag;
        // lanecp = lanecs ^ (lanebz & ~(lanebY ^ (lanebn & ~lanecp))) joins lanebp, and the sum
        // updates laney.
        state.lanecp = state.lanebn & ~state.lanecp;
        state.lanecp = state.lanebY ^ state.lanecp;
        state.lanecp = state.lanebz & ~state.lanecp;
        state.lanecp = state.lanecs ^ state.lanecp;
        state.lanebp = state.lanecp ^ state.lanebp;
        state.laney = state.lanebp ^ state.laney;
        // laney now selects between the laneay/laneG/lanecd terms, and laneaI gates most of the
        // results; lanecr becomes laneau ^ (lanecr & ~laney).
        state.lanecr = state.lanecr & ~state.laney;
        state.lanecr = state.laneau ^ state.lanecr;
        // laneaF still held lanecd | laneG and lanebB held lanecd & ~laneG, so lanebp = laneaI &
        // ~((lanecd | laneG) ^ (lanecd & ~laneG & laney)).
        state.lanebp = state.lanebB & state.laney;
        state.lanebp = state.laneaF ^ state.lanebp;
        state.lanebp = state.laneaI & ~state.lanebp;
        state.laneae = state.laney | state.laneae;
        state.laneaD = state.laney & ~state.laneaD;
        state.laneaD = state.laneaQ ^ state.laneaD;
        state.lanebB = state.lanebB & state.laney;
        state.lanebB = state.lanecD ^ state.lanebB;
        state.lanebp = state.lanebB ^ state.lanebp;
        // lanecq ^ (lanecq & ~laney) is lanecq & laney, so lanebB = laneaD ^ (laneaI & ~(lanecq &
        // laney)).
        state.lanebB = state.lanecq & ~state.laney;
        state.lanebB = state.lanecq ^ state.lanebB;
        state.lanebB = state.laneaI & ~state.lanebB;
        state.lanebB = state.laneaD ^ state.lanebB;
        state.lanecc = state.laney & ~state.lanecc;
        state.lanecc = state.laneau ^ state.lanecc;
        state.laneaF = state.laney & ~state.laneaF;
        state.laneaF = state.lanebx ^ state.laneaF;
        state.laneaF = state.laneaI & ~state.laneaF;
        state.laneaF = state.laneae ^ state.laneaF;
        state.lanecq = state.laney & ~state.lanecq;
        state.lanecq = state.laneay ^ state.lanecq;
        state.lanecq = state.laneaI & ~state.lanecq;
        state.lanecq = state.lanecr ^ state.lanecq;
        state.laneaT = state.laneaT ^ state.laney;
        state.lanecr = state.laney & ~state.laneg;
        state.lanecr = state.laneay ^ state.lanecr;
        state.lanecr = state.lanecr & state.laneaI;
        state.lanecr = state.laneaT ^ state.lanecr;
        // laneg = laneaI & ~(laneau ^ (laney | laneg)) reads laneau before it is reset to laneG |
        // laney.
        state.laneg = state.laney | state.laneg;
        state.laneg = state.laneau ^ state.laneg;
        state.laneg = state.laneaI & ~state.laneg;
        state.laneau = state.laneG | state.laney;
        state.laneag = state.laneag & state.laney;
        state.laneag = state.lanecB ^ state.laneag;
        state.laneag = state.laneaI & ~state.laneag;
        state.laneag = state.lanecc ^ state.laneag;
        state.lanecc = state.laney & ~state.laneG;
        // laneai = laneG ^ (laneai & laney) is added into laneg, and then laneai is reset to laney
        // & ~laneG, the same value lanecc just received.
        state.laneai = state.laneai & state.laney;
        state.laneai = state.laneG ^ state.laneai;
        state.laneg = state.laneai ^ state.laneg;
        state.laneai = state.laney & ~state.laneG;
        // lanect and laneam read lanebG and lanecl before those lanes are rebuilt from laneO
        // below; laneaP collects both and ends XORed with laneS.
        state.lanect = state.lanebn & state.lanect;
        state.lanect = state.lanebG ^ state.lanect;
        state.laneaP = state.lanect ^ state.laneaP;
        state.laneaP = state.laneaP & ~state.lanecf;
        state.laneam = state.lanebn & ~state.laneam;
        state.laneam = state.lanecl ^ state.laneam;
        state.lanecm = state.laneam ^ state.lanecm;
        state.laneaP = state.lanecm ^ state.laneaP;
        state.laneaP = state.laneaP ^ state.laneS;
        // lanebs = laneaY ^ (laneS & ~lanebs), with laneaY still laneS ^ lanebC; through lanebk,
        // laneat and laneaR the change reaches lanebl.
        state.lanebs = state.laneS & ~state.lanebs;
        state.lanebs = state.laneaY ^ state.lanebs;
        state.lanebk = state.lanebs ^ state.lanebk;
        state.laneat = state.lanebk ^ state.laneat;
        state.laneaR = state.laneat ^ state.laneaR;
        state.lanebl = state.laneaR ^ state.lanebl;
        // lanebl is combined with lanej, lanebE and lanal: laneaR = lanej & ~lanebl and lanebk =
        // lanebl & lanej, so laneaY = lanal | (laneaR ^ (lanebE & lanebk)).
        state.laneaR = state.lanej & ~state.lanebl;
        state.laneat = state.lanebE & state.laneaR;
        state.lanebk = state.lanebl & state.lanej;
        state.laneaY = state.lanebE & state.lanebk;
        state.laneaY = state.laneaR ^ state.laneaY;
        state.laneaY = state.lanal | state.laneaY;
        // laneaW still held lanej ^ lanebE, so laneaR = laneaW ^ (lanebE & lanal & ~(lanej |
        // lanebl)).
        state.laneaR = state.lanej | state.lanebl;
        state.laneaR = state.lanebE & ~state.laneaR;
        state.laneaR = state.laneaR & state.lanal;
        state.laneaR = state.laneaW ^ state.laneaR;
        // laneS reduces to lanal & lanebl & ~lanej & ~lanebE; for example, lanebl=1, lanej=0,
        // lanebE=0, lanal=1 give 1.
        state.laneaW = state.lanebl & ~state.lanej;
        state.laneS = state.lanebE & state.laneaW;
        state.laneS = state.laneaW ^ state.laneS;
        state.laneS = state.laneS & state.lanal;
        // laneat held lanebE & lanej & ~lanebl and absorbs lanebl & ~lanej; lanecm takes lanal |
        // laneat before laneat is masked by lanal.
        state.laneat = state.laneaW ^ state.laneat;
        state.lanecm = state.lanal | state.laneat;
        state.laneat = state.laneat & state.lanal;
        // lanej | (lanebl & ~lanej) is lanej | lanebl.
        state.laneaW = state.lanej | state.laneaW;
        state.laneam = state.lanebE & state.laneaW;
        state.laneam = state.lanebk ^ state.laneam;
        state.laneat = state.laneam ^ state.laneat;
        // lanebM still held lanej & ~lanebE, so laneaW = laneaL & ~(lanebM ^ (lanal & ((lanej |
        // lanebl) ^ lanebE))).
        state.laneaW = state.laneaW ^ state.lanebE;
        state.laneaW = state.lanal & state.laneaW;
        state.laneaW = state.lanebM ^ state.laneaW;
        state.laneaW = state.laneaL & ~state.laneaW;
        // lanebS still held lanebE & ~lanej; lanebM = (laneat ^ (laneaL & ~(lanebS ^ (lanebl &
        // ~lanal)))) & ~lanebi.
        state.lanebM = state.lanebl & ~state.lanal;
        state.lanebM = state.lanebS ^ state.lanebM;
        state.lanebM = state.laneaL & ~state.lanebM;
        state.lanebM = state.laneat ^ state.lanebM;
        state.lanebM = state.lanebM & ~state.lanebi;
        // lanebO held lanebE & ~lanej & lanal and becomes laneaR ^ (laneaL & ((lanebl ^ lanej) ^
        // lanebO)).
        state.laneat = state.lanebl ^ state.lanej;
        state.lanebO = state.laneat ^ state.lanebO;
        state.lanebO = state.laneaL & state.lanebO;
        state.lanebO = state.laneaR ^ state.lanebO;
        // lanebS and laneaR both get lanal | (lanej ^ (lanebE & ~laneat)), with laneat = lanebl ^
        // lanej.
        state.laneaR = state.lanebE & ~state.laneat;
        state.laneaR = state.lanej ^ state.laneaR;
        state.lanebS = state.lanal | state.laneaR;
        state.laneaR = state.lanal | state.laneaR;
        state.laneam = state.lanebE & ~state.laneat;
        state.laneam = state.lanebl ^ state.laneam;
        // laneaR = (lanecm ^ (laneaL & ~(laneam ^ laneaR))) & ~lanebi; a 1 in lanebi clears the
        // bit.
        state.laneaR = state.laneam ^ state.laneaR;
        state.laneaR = state.laneaL & ~state.laneaR;
        state.laneaR = state.lanecm ^ state.laneaR;
        state.laneaR = state.laneaR & ~state.lanebi;
        state.lanecm = state.lanebE & ~state.laneat;
        state.lanecm = state.lanal | state.lanecm;
        // lanebk = laneat ^ (lanebE & ~lanebl) ^ lanal.
        state.lanebk = state.lanebE & ~state.lanebl;
        state.lanebk = state.laneat ^ state.lanebk;
        state.lanebk = state.lanebk ^ state.lanal;
        // lanebI held lanebE & ~lanej; adding lanebl and chaining through laneaY, lanet and laneaR
        // updates laneE, after which laner is cleared where laneE is 1.
        state.lanebI = state.lanebl ^ state.lanebI;
        state.laneaY = state.lanebI ^ state.laneaY;
        state.lanet = state.laneaY ^ state.lanet;
        state.laneaR = state.lanet ^ state.laneaR;
        state.laneE = state.laneaR ^ state.laneE;
        state.laner = state.laner & ~state.laneE;
        // laneaR = lanebk ^ (laneaL & lanebI) goes into lanebM, and the total updates laneO.
        state.laneaR = state.laneaL & state.lanebI;
        state.laneaR = state.lanebk ^ state.laneaR;
        state.lanebM = state.laneaR ^ state.lanebM;
        state.laneO = state.lanebM ^ state.laneO;
        // laneO is tabulated against laney and laneG: lanebk = laneO & ~laney, and lanet and
        // laneaY both get laneO & ~laney & ~laneG.
        state.lanebM = state.laneO ^ state.laney;
        state.laneaR = state.laneG | state.laneO;
        state.laneaR = state.lanebM ^ state.laneaR;
        state.lanebk = state.laneO & ~state.laney;
        state.lanet = state.lanebk & ~state.laneG;
        state.laneaY = state.lanebk & ~state.laneG;
        // lanecl = laney | lanebk equals laney | laneO; lanect and lanebG are built from it before
        // lanecl is reused.
        state.lanecl = state.laney | state.lanebk;
        state.lanect = state.lanecl & ~state.laneG;
        state.lanebG = state.lanecl & ~state.laneG;
        state.lanebG = state.laney ^ state.lanebG;
        state.laneai = state.lanebk ^ state.laneai;
        state.lanecB = state.lanebk & ~state.laneG;
        state.lanecB = state.laney ^ state.lanecB;
        // laneau held laneG | laney and absorbs laneO | laney; where laneG is 0, the XOR leaves
        // laneO & ~laney.
        state.laneaT = state.laneO | state.laney;
        state.laneau = state.laneaT ^ state.laneau;
        state.laneaT = state.laneO & ~state.laneG;
        // laneae = laney & ~laneO, so lanebx = laney & ~laneae is laney & laneO.
        state.laneae = state.laney & ~state.laneO;
        state.laneaY = state.laneae ^ state.laneaY;
        state.lanebx = state.laney & ~state.laneae;
        state.lanect = state.lanebx ^ state.lanect;
        state.laneaD = state.laneG | state.lanebx;
        state.laneaD = state.laneae ^ state.laneaD;
        state.lanecD = state.laneae & ~state.laneG;
        state.lanecD = state.lanecl ^ state.lanecD;
        // lanecl is overwritten only after lanecD has read its laney | laneO value.
        state.lanecl = state.laneae ^ state.laneG;
        // laneO ^ (laneO & ~laneG) is laneO & laneG; lanecp likewise reduces to laneO & laney &
        // laneG.
        state.laneaQ = state.laneO & ~state.laneG;
        state.laneaQ = state.laneO ^ state.laneaQ;
        state.lanecp = state.laneO & state.laney;
        state.lanecp = state.lanecp & ~state.laneG;
        state.lanecp = state.lanebx ^ state.lanecp;
        // lanebS = lanebO ^ (lanebi | (lanecm ^ lanebI ^ (laneaL & (lanebI ^ lanebS)))), using the
        // lanecm built as lanal | (lanebE & ~laneat); the result updates lanem.
        state.lanebS = state.lanebI ^ state.lanebS;
        state.lanebS = state.laneaL & state.lanebS;
        state.lanecm = state.lanebI ^ state.lanecm;
        state.lanebS = state.lanecm ^ state.lanebS;
        state.lanebS = state.lanebS | state.lanebi;
        state.lanebS = state.lanebO ^ state.lanebS;
        state.lanem = state.lanebS ^ state.lanem;
        // lanebS = laneat ^ (lanebE & lanebl), and laneat = lanebI ^ (lanal & lanebS) is then
        // folded into laneaW.
        state.lanebS = state.lanebE & state.lanebl;
        state.lanebS = state.laneat ^ state.lanebS;
        state.laneat = state.lanal & state.lanebS;
        state.laneat = state.lanebI ^ state.laneat;
        state.laneaW = state.laneat ^ state.laneaW;
        // lanebS = laneaW ^ (lanebi | (laneS ^ (laneaL & (laneam ^ (lanal & ~lanebS))))), where
        // laneS is lanal & lanebl & ~lanej & ~lanebE; it updates laneA.
        state.lanebS = state.lanal & ~state.lanebS;
        state.lanebS = state.laneam ^ state.lanebS;
        state.lanebS = state.laneaL & state.lanebS;
        state.lanebS = state.laneS ^ state.lanebS;
        state.lanebS = state.lanebi | state.lanebS;
        state.lanebS = state.laneaW ^ state.lanebS;
        state.laneA = state.lanebS ^ state.laneA;
        // laneA is combined with lanee and the laneY/lanee table and gated by laneQ; lanee ^
        // (laneA & lanee) is lanee & ~laneA, so lanebS = laneQ & ~(lanee & ~laneA).
        state.lanebS = state.laneA & state.lanee;
        state.lanebS = state.lanee ^ state.lanebS;
        state.lanebS = state.laneQ & ~state.lanebS;
        // laneS and laneaW get the same value laneQ & ~(lanee ^ (laneA & lanecy)), with lanecy =
        // laneY & ~lanee.
        state.laneaW = state.laneA & state.lanecy;
        state.laneaW = state.lanee ^ state.laneaW;
        state.laneS = state.laneQ & ~state.laneaW;
        state.laneaW = state.laneQ & ~state.laneaW;
        state.laneam = state.lanee ^ state.laneA;
        state.laneam = state.laneQ & ~state.laneam;
        // lanebJ held laneY ^ lanee, so laneat reduces to lanebJ & ~laneA.
        state.laneat = state.laneA & state.lanebJ;
        state.laneat = state.lanebJ ^ state.laneat;
        state.lanebI = state.laneQ & ~state.laneA;
        state.lanebO = state.laneA & state.lanee;
        state.lanebO = state.lanecE ^ state.lanebO;
        state.lanebO = state.laneQ & ~state.lanebO;
        // lanecm = lanecz ^ (laneA & ~lanecy) with lanecz = lanee & ~laneY; it is added to lanebI
        // and to lanebS, and lanebS is then cleared where lanebu is 1.
        state.lanecm = state.laneA & ~state.lanecy;
        state.lanecm = state.lanecz ^ state.lanecm;
        state.lanebI = state.lanecm ^ state.lanebI;
        state.lanebS = state.lanecm ^ state.lanebS;
        state.lanebS = state.lanebS & ~state.lanebu;
        state.lanecm = state.laneA & ~state.lanee;
        state.lanecm = state.lanecz ^ state.lanecm;
        state.lanecm = state.laneQ & state.lanecm;
        // lanecz ^ (laneA & lanecz) reduces to lanecz & ~laneA.
        state.lanebx = state.laneA & state.lanecz;
        state.lanebx = state.lanecz ^ state.lanebx;
        state.lanecs = state.laneA & ~state.lanecz;
        state.lanecs = state.laneY ^ state.lanecs;
        state.laneam = state.lanecs ^ state.laneam;
        state.laneam = state.laneam & ~state.lanebu;
        // laneaq held lanee | laneY and becomes lanebI ^ (lanebu | (laneA & ~(lanee | laneY) &
        // ~laneQ)).
        state.laneaq = state.laneA & ~state.laneaq;
        state.laneaq = state.laneaq & ~state.laneQ;
        state.laneaq = state.lanebu | state.laneaq;
        state.laneaq = state.lanebI ^ state.laneaq;
        // lanebI is reused for laneQ & ~(lanecE ^ (laneA & laneY)) only after laneaq has read its
        // previous value.
        state.lanebI = state.laneA & state.laneY;
        state.lanebI = state.lanecE ^ state.lanebI;
        state.lanebI = state.laneQ & ~state.lanebI;
        // lanecs = (laneat ^ (laneQ & ~(laneA & lanee))) & ~lanebu, with laneat = lanebJ & ~laneA.
        state.lanecs = state.laneA & state.lanee;
        state.lanecs = state.laneQ & ~state.lanecs;
        state.lanecs = state.laneat ^ state.lanecs;
        state.lanecs = state.lanecs & ~state.lanebu;
        // lanecv = lanee ^ (laneA & ~lanecz) goes into laneb, which held laneQ & ~lanecy, and
        // laneb then goes into laneaw; these are the last writes of the call.
        state.lanecv = state.laneA & ~state.lanecz;
        state.lanecv = state.lanee ^ state.lanecv;
        state.laneb = state.lanecv ^ state.laneb;
        state.laneaw = state.laneb ^ state.laneaw;

    }
}
