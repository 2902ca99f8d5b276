package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public class BlockTransformTest {
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();

    @SafeVarargs
    private static void assertLanesIndependent(Function<CipherState, BlockTransform>... transforms) throws Exception {
        Random random = new Random(42);
        for (Function<CipherState, BlockTransform> transform : transforms) {
            CipherState first = new CipherState();
            CipherState second = new CipherState();
            CipherState mixed = new CipherState();
            long mask = random.nextLong();
            for (Field word : WORDS) {
                long a = random.nextLong();
                long b = random.nextLong();
                word.setLong(first, a);
                word.setLong(second, b);
                word.setLong(mixed, (a & mask) | (b & ~mask));
            }
            long before = checksum(first);
            transform.apply(first).processBlock(new byte[16], new byte[16]);
            transform.apply(second).processBlock(null, null);
            transform.apply(mixed).processBlock(null, null);
            assertNotEquals("the transform changes the state", before, checksum(first));
            for (Field word : WORDS) {
                long expected = (word.getLong(first) & mask) | (word.getLong(second) & ~mask);
                assertEquals(word.getName(), expected, word.getLong(mixed));
            }
            assertThrows(NullPointerException.class, () -> transform.apply(null).processBlock(null, null));
        }
    }

    private static long checksum(CipherState state) throws IllegalAccessException {
        long sum = 0;
        for (Field word : WORDS) {
            sum = sum * 31 + word.getLong(state);
        }
        return sum;
    }

    @Test
    public void eachTransformKeepsItsBitLanesIndependentAndNeedsAState() throws Exception {
        assertLanesIndependent(BitslicePermutation::new, BitsliceRound::new, RoundFunction::new,
                StatePermutation::new);
    }
}
