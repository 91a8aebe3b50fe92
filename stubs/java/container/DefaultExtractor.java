package container;

import extractor.Extractor;

/** Stand-in for the one extractor TaskDispatcher's factory offers for every uri. */
public class DefaultExtractor implements Extractor {
}
