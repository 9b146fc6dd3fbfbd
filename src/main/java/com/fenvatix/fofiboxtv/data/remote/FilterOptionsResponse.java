package com.fenvatix.fofiboxtv.data.remote;

import java.util.List;

/**
 * The values the channel list can be filtered by: languages, stream types, genres and
 * broadcasters, each an id with its title.
 */
public class FilterOptionsResponse extends FeedbackResponse {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        /**
         * Each list is null, not empty, when the reply leaves out that key. Check it before
         * iterating.
         */
        private List<LanguagesBean> languages;
        private List<StreamBean> stream;
        private List<GenresBean> genres;
        private List<BroadcastersBean> broadcasters;

        public List<LanguagesBean> getLanguages() {
            return languages;
        }

        public List<StreamBean> getStream() {
            return stream;
        }

        public List<GenresBean> getGenres() {
            return genres;
        }

        public List<BroadcastersBean> getBroadcasters() {
            return broadcasters;
        }

        /**
         * One filter value: its id, sent back in the channel list request, and its title.
         */
        public static class FilterBean {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * The four subclasses add no fields. They only give each list its own element type, and
         * all take id and title from FilterBean.
         */
        public static class LanguagesBean extends FilterBean {
        }

        public static class StreamBean extends FilterBean {
        }

        public static class GenresBean extends FilterBean {
        }

        public static class BroadcastersBean extends FilterBean {
        }
    }
}
