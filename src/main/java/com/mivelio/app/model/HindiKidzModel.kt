/*
 * Holds one record of string values that Gson fills from a JSON object, matching each key to a
 * private field through its SerializedName annotation. The fields fall into numbered groups: six
 * groups of five slots (alphabet, background, image, makeup, message, speak) and two groups of
 * twenty (setImage, word). Gson's reflective binding writes the fields directly and does not call
 * the get and set functions below, so those functions serve other code only. Each getter and
 * setter touches exactly one field, so they share no state and may be called in any order. Every
 * field starts null and stays null when its key is missing from the JSON.
 */
package com.mivelio.app.model

import com.google.gson.annotations.SerializedName

/**
 * With no declared constructor, Kotlin gives the class a public no-argument one that runs the null
 * initializers, and Gson uses that constructor when it creates each instance.
 */
class HindiKidzModel {
    /**
     * Each SerializedName value equals its property name, so the JSON key and the property name
     * are the same; rename both together or neither.
     */
    @SerializedName("alphabet1")
    private var alphabet1: String? = null

    /**
     * alphabet1 through alphabet5 form one five-slot group, and the other five-slot groups follow
     * the same numbering: slots 1 to 5, with no slot 0.
     */
    @SerializedName("alphabet2")
    private var alphabet2: String? = null

    @SerializedName("alphabet3")
    private var alphabet3: String? = null

    @SerializedName("alphabet4")
    private var alphabet4: String? = null

    @SerializedName("alphabet5")
    private var alphabet5: String? = null

    /**
     * Nothing here checks the format of background1 to background5. Gson's string adapter reads a
     * JSON number or boolean under these keys as its text, while an object or array under one of
     * them makes parsing fail.
     */
    @SerializedName("background1")
    private var background1: String? = null

    @SerializedName("background2")
    private var background2: String? = null

    @SerializedName("background3")
    private var background3: String? = null

    @SerializedName("background4")
    private var background4: String? = null

    @SerializedName("background5")
    private var background5: String? = null

    /**
     * The image1 to image5 fields are written by setImage1 to setImage5, which share their names
     * with the separate setImage group further down; see the note on the setters.
     */
    @SerializedName("image1")
    private var image1: String? = null

    @SerializedName("image2")
    private var image2: String? = null

    @SerializedName("image3")
    private var image3: String? = null

    @SerializedName("image4")
    private var image4: String? = null

    @SerializedName("image5")
    private var image5: String? = null

    /**
     * Key matching is case-sensitive, so a JSON key "Makeup3" would leave makeup3 null, while
     * "makeup3" lands only in this field.
     */
    @SerializedName("makeup1")
    private var makeup1: String? = null

    @SerializedName("makeup2")
    private var makeup2: String? = null

    @SerializedName("makeup3")
    private var makeup3: String? = null

    @SerializedName("makeup4")
    private var makeup4: String? = null

    @SerializedName("makeup5")
    private var makeup5: String? = null

    /**
     * message1 to message5 follow the same one-key-per-field rule; a record that omits any of
     * these keys simply leaves that slot null.
     */
    @SerializedName("message1")
    private var message1: String? = null

    @SerializedName("message2")
    private var message2: String? = null

    @SerializedName("message3")
    private var message3: String? = null

    @SerializedName("message4")
    private var message4: String? = null

    @SerializedName("message5")
    private var message5: String? = null

    /**
     * setImage1 to setImage20 form a twenty-slot group that is separate from image1 to image5. Its
     * accessors are named getSetImageN and setSetImageN.
     */
    @SerializedName("setImage1")
    private var setImage1: String? = null

    /**
     * The declarations sort as text, so setImage10 follows setImage1. Gson matches by key name and
     * not by position, so this order has no effect on parsing.
     */
    @SerializedName("setImage10")
    private var setImage10: String? = null

    @SerializedName("setImage11")
    private var setImage11: String? = null

    @SerializedName("setImage12")
    private var setImage12: String? = null

    @SerializedName("setImage13")
    private var setImage13: String? = null

    @SerializedName("setImage14")
    private var setImage14: String? = null

    @SerializedName("setImage15")
    private var setImage15: String? = null

    @SerializedName("setImage16")
    private var setImage16: String? = null

    @SerializedName("setImage17")
    private var setImage17: String? = null

    @SerializedName("setImage18")
    private var setImage18: String? = null

    @SerializedName("setImage19")
    private var setImage19: String? = null

    @SerializedName("setImage2")
    private var setImage2: String? = null

    @SerializedName("setImage20")
    private var setImage20: String? = null

    @SerializedName("setImage3")
    private var setImage3: String? = null

    @SerializedName("setImage4")
    private var setImage4: String? = null

    @SerializedName("setImage5")
    private var setImage5: String? = null

    @SerializedName("setImage6")
    private var setImage6: String? = null

    @SerializedName("setImage7")
    private var setImage7: String? = null

    @SerializedName("setImage8")
    private var setImage8: String? = null

    @SerializedName("setImage9")
    private var setImage9: String? = null

    /**
     * speak1 to speak5 are plain nullable strings like the other five-slot groups.
     */
    @SerializedName("speak1")
    private var speak1: String? = null

    @SerializedName("speak2")
    private var speak2: String? = null

    @SerializedName("speak3")
    private var speak3: String? = null

    @SerializedName("speak4")
    private var speak4: String? = null

    @SerializedName("speak5")
    private var speak5: String? = null

    /**
     * word1 to word20 form the second twenty-slot group; like setImage, their declarations run in
     * text order (word1, word10, word11, …, word2).
     */
    @SerializedName("word1")
    private var word1: String? = null

    @SerializedName("word10")
    private var word10: String? = null

    @SerializedName("word11")
    private var word11: String? = null

    @SerializedName("word12")
    private var word12: String? = null

    @SerializedName("word13")
    private var word13: String? = null

    @SerializedName("word14")
    private var word14: String? = null

    @SerializedName("word15")
    private var word15: String? = null

    @SerializedName("word16")
    private var word16: String? = null

    @SerializedName("word17")
    private var word17: String? = null

    @SerializedName("word18")
    private var word18: String? = null

    @SerializedName("word19")
    private var word19: String? = null

    @SerializedName("word2")
    private var word2: String? = null

    @SerializedName("word20")
    private var word20: String? = null

    @SerializedName("word3")
    private var word3: String? = null

    @SerializedName("word4")
    private var word4: String? = null

    @SerializedName("word5")
    private var word5: String? = null

    @SerializedName("word6")
    private var word6: String? = null

    @SerializedName("word7")
    private var word7: String? = null

    @SerializedName("word8")
    private var word8: String? = null

    @SerializedName("word9")
    private var word9: String? = null

    /**
     * The properties are private with default accessors, so Kotlin emits no JVM getters or setters
     * for them, and these explicit get functions do not clash with generated signatures.
     */
    fun getMakeup1(): String? = makeup1

    fun getMakeup2(): String? = makeup2

    fun getMakeup3(): String? = makeup3

    fun getMakeup4(): String? = makeup4

    fun getMakeup5(): String? = makeup5

    /**
     * Getters return the stored value with no fallback. For a record whose JSON held only
     * "alphabet1", getAlphabet1 returns that string and getAlphabet2 returns null, so callers must
     * handle null in every slot.
     */
    fun getAlphabet1(): String? = alphabet1

    fun getAlphabet2(): String? = alphabet2

    fun getAlphabet3(): String? = alphabet3

    fun getAlphabet4(): String? = alphabet4

    fun getAlphabet5(): String? = alphabet5

    fun getImage1(): String? = image1

    fun getImage2(): String? = image2

    fun getImage3(): String? = image3

    fun getImage4(): String? = image4

    fun getImage5(): String? = image5

    fun getBackground1(): String? = background1

    fun getBackground2(): String? = background2

    fun getBackground3(): String? = background3

    fun getBackground4(): String? = background4

    fun getBackground5(): String? = background5

    fun getSpeak1(): String? = speak1

    fun getSpeak2(): String? = speak2

    fun getSpeak3(): String? = speak3

    fun getSpeak4(): String? = speak4

    fun getSpeak5(): String? = speak5

    fun getMessage1(): String? = message1

    fun getMessage2(): String? = message2

    fun getMessage3(): String? = message3

    fun getMessage4(): String? = message4

    fun getMessage5(): String? = message5

    /**
     * Setters take a non-null String. Kotlin checks that parameter at runtime, so passing null
     * from Java throws a NullPointerException, and no setter can put a field back to null once
     * Gson or a caller has filled it.
     */
    fun setMakeup1(makeup1: String) {
        this.makeup1 = makeup1
    }

    fun setMakeup2(makeup2: String) {
        this.makeup2 = makeup2
    }

    fun setMakeup3(makeup3: String) {
        this.makeup3 = makeup3
    }

    fun setMakeup4(makeup4: String) {
        this.makeup4 = makeup4
    }

    fun setMakeup5(makeup5: String) {
        this.makeup5 = makeup5
    }

    /**
     * Each setter replaces the whole value of one field, so when the same setter is called twice
     * the second value wins.
     */
    fun setAlphabet1(alphabet1: String) {
        this.alphabet1 = alphabet1
    }

    fun setAlphabet2(alphabet2: String) {
        this.alphabet2 = alphabet2
    }

    fun setAlphabet3(alphabet3: String) {
        this.alphabet3 = alphabet3
    }

    fun setAlphabet4(alphabet4: String) {
        this.alphabet4 = alphabet4
    }

    fun setAlphabet5(alphabet5: String) {
        this.alphabet5 = alphabet5
    }

    /**
     * Setting message3 changes nothing in the other groups, even though makeup3, alphabet3 and the
     * rest share the slot number.
     */
    fun setMessage1(message1: String) {
        this.message1 = message1
    }

    fun setMessage2(message2: String) {
        this.message2 = message2
    }

    fun setMessage3(message3: String) {
        this.message3 = message3
    }

    fun setMessage4(message4: String) {
        this.message4 = message4
    }

    fun setMessage5(message5: String) {
        this.message5 = message5
    }

    fun setBackground1(background1: String) {
        this.background1 = background1
    }

    fun setBackground2(background2: String) {
        this.background2 = background2
    }

    fun setBackground3(background3: String) {
        this.background3 = background3
    }

    fun setBackground4(background4: String) {
        this.background4 = background4
    }

    fun setBackground5(background5: String) {
        this.background5 = background5
    }

    /**
     * Despite their names, setImage1 to setImage5 write image1 to image5 and never touch the
     * setImage fields. For example, after setImage1("a"), getImage1() returns "a" while
     * getSetImage1() still returns whatever it held before.
     */
    fun setImage1(image1: String) {
        this.image1 = image1
    }

    fun setImage2(image2: String) {
        this.image2 = image2
    }

    fun setImage3(image3: String) {
        this.image3 = image3
    }

    fun setImage4(image4: String) {
        this.image4 = image4
    }

    fun setImage5(image5: String) {
        this.image5 = image5
    }

    /**
     * The speak setters follow the same single-field rule as the other five-slot groups.
     */
    fun setSpeak1(speak1: String) {
        this.speak1 = speak1
    }

    fun setSpeak2(speak2: String) {
        this.speak2 = speak2
    }

    fun setSpeak3(speak3: String) {
        this.speak3 = speak3
    }

    fun setSpeak4(speak4: String) {
        this.speak4 = speak4
    }

    fun setSpeak5(speak5: String) {
        this.speak5 = speak5
    }

    /**
     * The word accessors come in get/set pairs per slot N, and each pair reads and writes the
     * field bound to the JSON key "wordN".
     */
    fun getWord1(): String? = word1

    fun setWord1(word1: String) {
        this.word1 = word1
    }

    fun getWord2(): String? = word2

    fun setWord2(word2: String) {
        this.word2 = word2
    }

    fun getWord3(): String? = word3

    fun setWord3(word3: String) {
        this.word3 = word3
    }

    fun getWord4(): String? = word4

    fun setWord4(word4: String) {
        this.word4 = word4
    }

    fun getWord5(): String? = word5

    fun setWord5(word5: String) {
        this.word5 = word5
    }

    fun getWord6(): String? = word6

    fun setWord6(word6: String) {
        this.word6 = word6
    }

    fun getWord7(): String? = word7

    fun setWord7(word7: String) {
        this.word7 = word7
    }

    fun getWord8(): String? = word8

    fun setWord8(word8: String) {
        this.word8 = word8
    }

    fun getWord9(): String? = word9

    fun setWord9(word9: String) {
        this.word9 = word9
    }

    /**
     * From slot 10 upward the mapping is still one to one; for example, getWord10 reads only the
     * field filled from "word10", never word1.
     */
    fun getWord10(): String? = word10

    fun setWord10(word10: String) {
        this.word10 = word10
    }

    fun getWord11(): String? = word11

    fun setWord11(word11: String) {
        this.word11 = word11
    }

    fun getWord12(): String? = word12

    fun setWord12(word12: String) {
        this.word12 = word12
    }

    fun getWord13(): String? = word13

    fun setWord13(word13: String) {
        this.word13 = word13
    }

    fun getWord14(): String? = word14

    fun setWord14(word14: String) {
        this.word14 = word14
    }

    fun getWord15(): String? = word15

    fun setWord15(word15: String) {
        this.word15 = word15
    }

    fun getWord16(): String? = word16

    fun setWord16(word16: String) {
        this.word16 = word16
    }

    fun getWord17(): String? = word17

    fun setWord17(word17: String) {
        this.word17 = word17
    }

    fun getWord18(): String? = word18

    fun setWord18(word18: String) {
        this.word18 = word18
    }

    fun getWord19(): String? = word19

    fun setWord19(word19: String) {
        this.word19 = word19
    }

    fun getWord20(): String? = word20

    fun setWord20(word20: String) {
        this.word20 = word20
    }

    /**
     * getSetImage1 reads the field bound to the key "setImage1" and not image1; the doubled "Set"
     * comes from prefixing "set" and "get" to the field name.
     */
    fun getSetImage1(): String? = setImage1

    fun setSetImage1(setImage1: String) {
        this.setImage1 = setImage1
    }

    fun getSetImage2(): String? = setImage2

    fun setSetImage2(setImage2: String) {
        this.setImage2 = setImage2
    }

    fun getSetImage3(): String? = setImage3

    fun setSetImage3(setImage3: String) {
        this.setImage3 = setImage3
    }

    fun getSetImage4(): String? = setImage4

    fun setSetImage4(setImage4: String) {
        this.setImage4 = setImage4
    }

    fun getSetImage5(): String? = setImage5

    fun setSetImage5(setImage5: String) {
        this.setImage5 = setImage5
    }

    fun getSetImage6(): String? = setImage6

    fun setSetImage6(setImage6: String) {
        this.setImage6 = setImage6
    }

    fun getSetImage7(): String? = setImage7

    fun setSetImage7(setImage7: String) {
        this.setImage7 = setImage7
    }

    fun getSetImage8(): String? = setImage8

    fun setSetImage8(setImage8: String) {
        this.setImage8 = setImage8
    }

    fun getSetImage9(): String? = setImage9

    fun setSetImage9(setImage9: String) {
        this.setImage9 = setImage9
    }

    /**
     * The pairs for slots 10 to 20 repeat the same pattern, with one field per key and no shared
     * storage between slots.
     */
    fun getSetImage10(): String? = setImage10

    fun setSetImage10(setImage10: String) {
        this.setImage10 = setImage10
    }

    fun getSetImage11(): String? = setImage11

    fun setSetImage11(setImage11: String) {
        this.setImage11 = setImage11
    }

    fun getSetImage12(): String? = setImage12

    fun setSetImage12(setImage12: String) {
        this.setImage12 = setImage12
    }

    fun getSetImage13(): String? = setImage13

    fun setSetImage13(setImage13: String) {
        this.setImage13 = setImage13
    }

    fun getSetImage14(): String? = setImage14

    fun setSetImage14(setImage14: String) {
        this.setImage14 = setImage14
    }

    fun getSetImage15(): String? = setImage15

    fun setSetImage15(setImage15: String) {
        this.setImage15 = setImage15
    }

    fun getSetImage16(): String? = setImage16

    fun setSetImage16(setImage16: String) {
        this.setImage16 = setImage16
    }

    fun getSetImage17(): String? = setImage17

    fun setSetImage17(setImage17: String) {
        this.setImage17 = setImage17
    }

    fun getSetImage18(): String? = setImage18

    fun setSetImage18(setImage18: String) {
        this.setImage18 = setImage18
    }

    fun getSetImage19(): String? = setImage19

    fun setSetImage19(setImage19: String) {
        this.setImage19 = setImage19
    }

    /**
     * Slot 20 is the highest; Gson skips a JSON key such as "setImage21" because no field matches
     * it.
     */
    fun getSetImage20(): String? = setImage20

    fun setSetImage20(setImage20: String) {
        this.setImage20 = setImage20
    }
}
