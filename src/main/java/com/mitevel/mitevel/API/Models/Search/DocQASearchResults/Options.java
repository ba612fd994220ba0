/*
 * Models the filter options listed in a search reply: a list of filters, each holding its choices.
 * There are no JSON names, so the JSON keys must match filtersList, field, innerOptionsList,
 * value, display and count exactly.
 */
package com.mitevel.mitevel.API.Models.Search.DocQASearchResults;

import java.util.List;

/**
 * The filter options of a search response: each filter's field and its options with counts.
 */
public class Options {
    private List<Filters> filtersList;

    public List<Filters> getFiltersList() {
        return filtersList;
    }

    public static class Filters {
        private String field;
        private List<InnerOptions> innerOptionsList;

        public String getField() {
            return field;
        }

        public List<InnerOptions> getInnerOptionsList() {
            return innerOptionsList;
        }

        public static class InnerOptions {
            private String value;
            private String display;
            /**
             * Primitive, so an option sent without a count reads as 0.
             */
            private long count;

            public String getValue() {
                return value;
            }

            public String getDisplay() {
                return display;
            }

            public long getCount() {
                return count;
            }
        }
    }
}
