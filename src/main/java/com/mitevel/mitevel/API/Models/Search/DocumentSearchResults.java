package com.mitevel.mitevel.API.Models.Search;

import com.mitevel.mitevel.API.Models.Metadata;
import com.mitevel.mitevel.Models.CourseFilter;
import com.mitevel.mitevel.Models.Documents.Document;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DocumentSearchResults {

    @Expose
    @SerializedName("total")
    private long total;

    @Expose
    @SerializedName("products")
    private List<Product> products = new ArrayList<>();

    public List<Product> getProducts() {return products;}
    public long getTotal() { return total; }

    public class Product {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("text")
        private String text;

        @Expose
        @SerializedName("school_name")
        private String schoolName;

        @Expose
        @SerializedName("dept_acro")
        private String deptAcro;

        @Expose
        @SerializedName("course_num")
        private String courseNum;

        @Expose
        @SerializedName("metadata")
        private Metadata metadata;

        @Expose
        @SerializedName("thumbnail_grid")
        private String thumbnailGrid;

        @Expose
        @SerializedName("thumbnail_on_error")
        private String thumbnailOnError;

        @Expose
        @SerializedName("page_count")
        private int pageCount;

        @Expose
        @SerializedName("pagemap_data")
        private PagemapData pagemapData;

        /**
         * Returns null when name is missing. It also returns null when metadata or pagemapData is
         * absent, since dereferencing either throws inside the try, so callers must drop or handle
         * null entries.
         */
        public Document toDocument() {
            try {
                    if (name == null) {
                        throw new NullPointerException();
                    }
                    Document document = new Document();

                    CourseFilter course = new CourseFilter();
                    course.setSchool(schoolName);
                    course.setDepartment(deptAcro);
                    course.setCourseNumber(courseNum);

                    document.setCourse(course);
                    document.setId(pagemapData.getDbFilename());
                    document.setTitle(name);
                    document.setSummary(text);
                    document.setUploadDate(pagemapData.getDocDate());
                    document.setPreviewUrl(thumbnailGrid);
                    // Prefixes a fixed site origin to thumbnailOnError, so that field is expected
                    // to hold a path rather than a full URL.
                    document.setBackupPreviewUrl("https://www.mitevel.com" + thumbnailOnError);
                    document.setNumPages(pageCount);
                    // Unlocks fall back to downloads only when unlocks is exactly zero: unlocks 0
                    // with downloads 12 gives 12, while unlocks 3 gives 3.
                    document.setNumUnlocks(metadata.getUnlocks() == 0 ? metadata.getDownloads() : metadata.getUnlocks());
                    document.setNumViews(metadata.getViews());
                    document.setNumLikes(metadata.getHelpfuls());
                    document.setFileHash(pagemapData.getFilehash());
                    document.setSalt("");

                return document;
            } catch (Exception e) {
                return null;
            }
        }

        public class PagemapData {

            @Expose
            @SerializedName("filehash")
            private String filehash;

            @Expose
            @SerializedName("db_filename")
            private Long dbFilename;

            @Expose
            @SerializedName("doc_date")
            private Date docDate;

            public String getFilehash() { return filehash; }

            public long getDbFilename() {
                return dbFilename == null ?  0 : dbFilename;
            }

            public Date getDocDate() {
                return docDate;
            }

        }
    }

}
