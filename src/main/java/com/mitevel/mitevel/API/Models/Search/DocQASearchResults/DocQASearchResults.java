package com.mitevel.mitevel.API.Models.Search.DocQASearchResults;

import java.util.List;

/**
 * Body of POST /api/v2/search/ as SearchService.doContentSearch reads it: the results, the filter
 * options and the meta data. The tree shows no JSON names for this shape, so Gson matches the
 * field names.
 */
public class DocQASearchResults {
    private List<Results> resultsList;
    private Options options;
    private Meta meta;

    public List<Results> getResultsList() {
        return resultsList;
    }

    public Options getOptions() {
        return options;
    }

    public Meta getMeta() {
        return meta;
    }
}
