/*
 * Gives each chat menu code name a fixed numeric id from 1 to 12. The lookup turns a menu code
 * string from the configuration into that id.
 */
package com.wellebex.onlinetreat.a1.contants;

public enum OnlinetreatChatMenus {


    CAMERA(1,"CAMERA"),
    PHOTO(2,"PHOTO"),
    COMMWORDS(3,"COMMWORDS"),
    PHONE(4,"PHONE"),
    VIDEO(5,"VIDEO"),
    REGISTER_LINK(6,"REGISTER_LINK"),
    TREAT_END(7,"TREAT_END"),
    PRESCRIPTION(8,"PRESCRIPTION"),
    ARTICLE(9,"ARTICLE"),
    REVISIT_PRESCRIPTION(10, "REVISIT_PRESCRIPTION"),
    UPLOAD_PRESCRIPTION(11, "UPLOAD_PRESCRIPTION"),
    BUY_MEDICINE(12, "BUY_MEDICINE");

    private int id;
    private String name;

    OnlinetreatChatMenus(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans all constants and matches the name exactly, with case counting. An unknown or null
     * name returns -1, so "PHOTO" gives 2 and "photo" gives -1.
     */
    public static int getChatMenuId(String menuName){
        for (OnlinetreatChatMenus chatMenu : OnlinetreatChatMenus.values()){
            if (chatMenu.getName().equals(menuName)){
                return chatMenu.getId();
            }
        }
        return -1;
    }

}
