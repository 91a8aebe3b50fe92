/*
 * Builds a map from a list of ValuePair objects, using each pair's first as the key and its second
 * as the value.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.common.CommonUtils;
import app.core.ValuePair;

public abstract class MapBuilderKt extends CommonUtils {
    public static final Map toMap(ArrayList arrayList) {
        // No pairs give the shared NoEntriesMap, one pair gives a singleton map, and more pairs
        // give a LinkedHashMap kept in list order.
        Map result = NoEntriesMap.INSTANCE;
        int size = arrayList.size();
        if (size != 0) {
            if (size != 1) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(CommonUtils.mapCapacity(arrayList.size()));
                result = linkedHashMap;
                putAllPairs(arrayList, linkedHashMap);
            } else {
                ValuePair pair = (ValuePair) arrayList.get(0);
                result = Collections.singletonMap(pair.first, pair.second);
            }
        }
        return result;
    }

    public static final void putAllPairs(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ValuePair pair = (ValuePair) it.next();
            // On a duplicate key the later pair's value wins, and the key keeps its first
            // position.
            linkedHashMap.put(pair.first, pair.second);
        }
    }
}
