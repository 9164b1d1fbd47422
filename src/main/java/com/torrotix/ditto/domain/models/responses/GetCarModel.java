/*
 * Three-level tree: a list of makes, each make with models, each model with years, plus a
 * top-level make count.
 */
package com.torrotix.ditto.domain.models.responses;

import java.util.ArrayList;

public class GetCarModel {
    public int makesCount;
    public ArrayList<Make> makes;

    public class Make
    {
        public int id;
        public String name;
        public String niceName;
        public ArrayList<Model> models;

        public class Model
        {
            /**
             * A Model id is a string, while Make and Year ids are ints.
             */
            public String id;
            public String name;
            public String niceName;
            public ArrayList<Year> years;

            public class Year
            {
                public int id;
                public int year;
            }
        }
    }
}
