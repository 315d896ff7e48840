/*
 * Wraps a list of ListTakeSpot entries, each a Serializable set of public fields for one spot with
 * contact, address and coordinates.
 */
package com.raldania.hymerapp.bean;

import java.io.Serializable;
import java.util.List;

public class DeliveryManagementRec {

    public List<ListTakeSpot> listTakeSpot;

    public static class ListTakeSpot implements Serializable {

        public String contactPerson;
        public String gmtCreate;
        public String gmtUpdate;
        public int id;
        /**
         * Coordinates are strings and must be parsed before any numeric use.
         */
        public String latitude;
        public String longitude;
        public String spotAddress;
        public String spotName;
        public int state;
        public int teamLeaderId;
        public String telephone;
    }
}
