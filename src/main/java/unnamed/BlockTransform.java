package unnamed;

/**
 * One step over a shared {@link CipherState}; implementations update that state in place.
 */
interface BlockTransform {
    /**
     * It returns nothing, so any result reaches the caller only through dst or the shared
     * CipherState.
     */
    void processBlock(byte[] src, byte[] dst);
}
