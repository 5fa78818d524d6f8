/*
 * Gathers app-wide helpers in one companion object: a red full-width snackbar, text-to-speech
 * setup and playback, drawable lookup by name, random draws, and fixed letter-to-word tables. The
 * random helpers build on selectAChar and getRandomElementFromList. Every draw-without-repeats
 * method appends to a collection the caller passes in and draws again whenever the value is
 * already there, so the caller owns that collection and must clear it between uses. The word-table
 * methods also only append, keyed by an exact letter string, and add nothing for an unknown key.
 * The two speech setup methods take the status an engine init callback reports and configure the
 * engine only when that status is SUCCESS.
 */
package com.mivelio.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import java.util.Random

/**
 * Has no instance state or instance members, so all callers go through the companion, for example
 * Utils.getRandomPosition().
 */
class Utils {
    companion object {
        /**
         * These five fields are mutable values shared by every caller because they live in the
         * companion. No method in this class reads or writes any of them, so every change comes
         * from outside, and none of them is synchronized or marked volatile.
         */
        var upperCase = "A"
        var lowercase = "a"
        /**
         * Stored as a #RRGGBB hex string, the form Color.parseColor accepts, not as a parsed color
         * int.
         */
        var color = "#24b2ff"
        var toggleView = false
        var SoundStatus = false


        /**
         * The given view is used only as the starting point Snackbar searches up from to find a
         * parent to attach to. The message shows for LENGTH_SHORT.
         */
        fun displaySnackBar(msg: String, view: View) {
            // The action has an empty label and a listener that does nothing, so tapping it runs
            // no code of this app.
            Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
                .setAction("") {}.apply {
                    // The width and background are changed inside apply, before show is called.
                    // MATCH_PARENT is the constant inherited from ViewGroup.LayoutParams, so it is
                    // valid whatever LayoutParams subclass the snackbar view actually carries.
                    this.view.layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                    this.view.setBackgroundColor(Color.parseColor("#DE5F53"))
                }.show()
        }

        /**
         * QUEUE_FLUSH drops whatever the engine is still speaking or has queued and starts this
         * text at once, so rapid calls cut each other off instead of queuing. The return code of
         * speak, which would report a failure such as an engine that has not finished
         * initialising, is not checked.
         */
        fun speak(voiceToSpeak: String, tts: TextToSpeech) {
            // API 21 added the overload taking a Bundle and an utterance id, and older releases
            // only have the HashMap form, so the branch picks the one that exists. Both calls pass
            // no extra parameters, and the newer one passes no utterance id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) tts.speak(
                voiceToSpeak,
                TextToSpeech.QUEUE_FLUSH,
                null,
                null
            ) else tts.speak(voiceToSpeak, TextToSpeech.QUEUE_FLUSH, null)
        }

        /**
         * Resolves a drawable id from its resource name at runtime; the annotation silences the
         * lint warning that getIdentifier is discouraged. The result is the id when a drawable
         * named exactly imageName exists in this app's package, and 0 when none does, because
         * getIdentifier reports a miss with 0. The value -1 comes back only when the lookup
         * throws, so callers must treat both 0 and -1 as not found.
         */
        @SuppressLint("DiscouragedApi")
        fun getImage(imageName: String?, context: Context): Int {
            // The value -1 survives only when getIdentifier throws, because any normal return
            // overwrites it.
            var drawableResourceId = -1
            try {
                drawableResourceId = context.resources.getIdentifier(
                    imageName, "drawable",
                    context.getPackageName()
                )
            } catch (e: Exception) {
            }
            return drawableResourceId
        }

        // english
        fun initSpeechTypeEnglish(status: Int, tts: TextToSpeech?) {
            // status is compared with TextToSpeech.SUCCESS, the code an OnInitListener receives.
            // tts is touched only on SUCCESS, so a null tts is harmless for any other status, but
            // a null tts together with SUCCESS throws NullPointerException at the !!.
            if (status == TextToSpeech.SUCCESS) {
                // The result code is examined only after pitch and rate are set, so those two
                // settings are applied even when the UK English language is rejected.
                var result = tts!!.setLanguage(Locale.UK)
                // A pitch of 0.6 is below the normal 1.0, which gives a lower voice, and a rate of
                // 1.1 speaks ten percent faster than normal.
                tts.setPitch(0.6f)
                tts.setSpeechRate(1.1f)
                // Only missing data and unsupported language count as failure, and the other
                // results, where the language, country or variant is available, pass silently. A
                // failure is only logged, and no exception or return value tells the caller about
                // it.
                if ((result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                    Log.e("TTS", "This Language is not supported")
                }
            } else Log.e("TTS", "Initilization Failed!")
        }

        // hindi
        fun initSpeechTypeHindi(status: Int, tts: TextToSpeech?) {
            // Follows the same flow as the English setup: anything but SUCCESS only logs, and on
            // SUCCESS tts must be non-null.
            if (status == TextToSpeech.SUCCESS) {
                // The three-letter tag is passed as written. forLanguageTag turns it into a
                // Locale, and the engine's answer appears only in result, which is checked below.
                var result = tts!!.setLanguage(Locale.forLanguageTag("hin"))
                // A pitch of 1 is the normal pitch and a rate of 0.9 speaks ten percent slower,
                // unlike the English setup's 0.6 and 1.1.
                tts.setPitch(1F)
                tts.setSpeechRate(0.9f)
                if ((result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)) {
                    Log.e("TTS", "This Language is not supported")
                }
            } else Log.e("TTS", "Initilization Failed!")
        }

        /**
         * Gives each index of s an equal chance, so a character that appears more than once is
         * more likely: "AAB" yields A two times in three. An empty s makes nextInt(0) throw
         * IllegalArgumentException. A fresh Random is created on every call, so no seed ties one
         * result to the next.
         */
        fun selectAChar(s: String): Char {
            return s[Random().nextInt(s.length)]
        }

        /**
         * Works like selectAChar but on a list: each index is equally likely, and an empty list
         * throws IllegalArgumentException from nextInt(0).
         */
        fun getRandomElementFromList(list: ArrayList<String>): String {
            return list[Random().nextInt(list.size)]
        }

        /**
         * Returns a value from min to max, both included, and takes max first. With max 4 and min
         * 1, nextInt(4) yields 0 to 3, and adding 1 gives 1 to 4. When max equals min the result
         * is always min. When max is below min, or max - min + 1 overflows Int, the bound is not
         * positive and nextInt throws IllegalArgumentException.
         */
        fun getRandomNumber(max: Int, min: Int): Int {
            return (Random().nextInt(max - min + 1) + min)
        }

        // Duplicates are retried, so the same slot is drawn again until a new value comes up
        fun getSingleRandomLetters(sequence: ArrayList<Char>, selectedString: String) {
            var char: Char
            var i = 0
            // i counts accepted characters, and the loop ends only after ten appends.
            // selectedString must therefore offer ten characters not already in sequence, or the
            // loop never ends. With exactly ten distinct characters the result is a random
            // ordering of all of them, and each later slot needs more draws as fewer unused
            // characters remain.
            while (i <= 9) {
                char = selectAChar(selectedString)

                // The first draw is appended without a contains check, so a character sequence
                // already held on entry can end up there twice. sequence is never cleared here, so
                // reusing one list across calls grows it and leaves fewer fresh characters for
                // later draws.
                if (i == 0) {
                    sequence.add(char)
                } else {
                    if (sequence.contains(char)) {
                        i--
                    } else {
                        sequence.add(char)
                    }
                }
                i++
            }
        }

        /**
         * Appends three distinct characters of selectedString to stringBuilder, with i running
         * from 1 to 3 and a repeat undoing its own step. The duplicate test reads the whole
         * builder, so characters it held before the call also block a draw, except on the first
         * draw, which is appended unchecked. selectedString needs at least three usable distinct
         * characters: with "AB" the loop never ends.
         */
        fun setTripleRandomLetters(selectedString: String, stringBuilder: StringBuilder) {

            var char: Char
            var i = 1
            while (i <= 3) {
                char = selectAChar(selectedString)

                if (i == 1) {
                    stringBuilder.append(char)
                } else {
                    if (stringBuilder.toString().contains(char)) {
                        i--
                    } else {
                        stringBuilder.append(char)
                    }
                }
                i++
            }
        }

        /**
         * Here sequence is the pool being drawn from and stringArrayList receives the result, the
         * reverse of the parameter roles in getHindiSingleRandomLetters. Three distinct entries
         * are appended, compared by String equality. sequence needs three distinct values not
         * already in stringArrayList, and an empty sequence throws from getRandomElementFromList.
         */
        fun setHindiTripleRandomLetters(
            sequence: ArrayList<String>,
            stringArrayList: ArrayList<String>
        ) {
            var text: String
            var i = 1
            while (i <= 3) {
                text = getRandomElementFromList(sequence)

                if (i == 1) {
                    stringArrayList.add(text)
                } else {
                    // The test covers everything in stringArrayList, including entries present
                    // before this call.
                    if (stringArrayList.contains(text)) {
                        i--
                    } else {
                        stringArrayList.add(text)
                    }
                }
                i++
            }
        }

        /**
         * Works like setTripleRandomLetters with four characters, so selectedString needs four
         * distinct characters not already in stringBuilder for the loop to end. With "ABCD" and an
         * empty builder the result is one ordering of all four, such as "CADB".
         */
        fun setQuadrupleRandomLetters(selectedString: String, stringBuilder: StringBuilder) {
            var char: Char
            var i = 1
            while (i <= 4) {
                char = selectAChar(selectedString)

                if (i == 1) {
                    stringBuilder.append(char)
                } else {
                    if (stringBuilder.toString().contains(char)) {
                        i--
                    } else {
                        stringBuilder.append(char)
                    }
                }
                i++
            }
        }

        /**
         * sequence receives ten distinct strings drawn from selectedStringArray. A pool with fewer
         * than ten distinct values beyond those already in sequence keeps the loop running
         * forever. Drawing Strings instead of Chars lets one entry be a conjunct such as "क्ष",
         * which spans several UTF-16 chars and so could not come from selectAChar.
         */
        fun getHindiSingleRandomLetters(
            sequence: ArrayList<String>,
            selectedStringArray: ArrayList<String>
        ) {

            var text: String
            var i = 0
            while (i <= 9) {
                text = getRandomElementFromList(selectedStringArray)

                // As in the Char version, only the first draw skips the duplicate check.
                if (i == 0) {
                    sequence.add(text)
                } else {
                    if (sequence.contains(text)) {
                        i--
                    } else {
                        sequence.add(text)
                    }
                }
                i++
            }
        }

        /**
         * The pool is sequence and the output is stringArrayList, as in
         * setHindiTripleRandomLetters. Four distinct entries are appended, so the pool needs four
         * distinct values not already in the output.
         */
        fun setHindiQuadrupleRandomLetters(
            sequence: ArrayList<String>,
            stringArrayList: ArrayList<String>
        ) {
            var text: String
            var i = 1
            while (i <= 4) {
                text = getRandomElementFromList(sequence)

                if (i == 1) {
                    stringArrayList.add(text)
                } else {
                    if (stringArrayList.contains(text)) {
                        i--
                    } else {
                        stringArrayList.add(text)
                    }
                }
                i++
            }
        }

        /**
         * Returns 1, 2, 3 or 4 with equal chance through getRandomNumber(4, 1). The value is
         * 1-based, so indexing a four-element list with it needs a subtraction of one.
         */
        fun getRandomPosition(): Int {
            val min = 1
            val max = 4
            return getRandomNumber(max, min)
        }

        /**
         * Appends exactly four words, each starting with the key, for an uppercase letter from A
         * to Z, in the fixed order written. Matching is exact and case-sensitive, so "a" or "AB"
         * reaches no branch, and without an else nothing is added. The list is not cleared: "C"
         * appends Cat, Cake, Car, Chair at the next four indices, and a second call for another
         * letter leaves eight words.
         */
        fun setQuadrupleWordsForLetters(
            resultantString: String,
            arrayofFourWords: ArrayList<String>
        ) {
            when (resultantString) {
                "A" -> {
                    arrayofFourWords.add("Apple")
                    arrayofFourWords.add("Aeroplane")
                    arrayofFourWords.add("Ant")
                    arrayofFourWords.add("Angel")
                }

                "B" -> {
                    arrayofFourWords.add("Ball")
                    arrayofFourWords.add("Boy")
                    arrayofFourWords.add("Bowl")
                    arrayofFourWords.add("Bus")
                }

                "C" -> {
                    arrayofFourWords.add("Cat")
                    arrayofFourWords.add("Cake")
                    arrayofFourWords.add("Car")
                    arrayofFourWords.add("Chair")
                }

                "D" -> {
                    arrayofFourWords.add("Dog")
                    arrayofFourWords.add("Doll")
                    arrayofFourWords.add("Drum")
                    arrayofFourWords.add("Duck")
                }

                "E" -> {
                    arrayofFourWords.add("Elephant")
                    arrayofFourWords.add("Ear")
                    arrayofFourWords.add("Egg")
                    arrayofFourWords.add("Eye")
                }

                "F" -> {
                    arrayofFourWords.add("Fish")
                    arrayofFourWords.add("Fire")
                    arrayofFourWords.add("Flower")
                    arrayofFourWords.add("Fruits")
                }

                "G" -> {
                    arrayofFourWords.add("Goat")
                    arrayofFourWords.add("Gift")
                    arrayofFourWords.add("Girl")
                    arrayofFourWords.add("Grapes")
                }

                "H" -> {
                    arrayofFourWords.add("Hen")
                    arrayofFourWords.add("Hat")
                    arrayofFourWords.add("Helicopter")
                    arrayofFourWords.add("Horse")
                }

                "I" -> {
                    // Entries are display text and may hold spaces or hyphens, as here and in
                    // "Question Mark" and "X-mas".
                    arrayofFourWords.add("Ice Cream")
                    arrayofFourWords.add("Ink")
                    arrayofFourWords.add("Island")
                    arrayofFourWords.add("Injection")
                }

                "J" -> {
                    arrayofFourWords.add("Jug")
                    arrayofFourWords.add("Jelly")
                    arrayofFourWords.add("Joker")
                    arrayofFourWords.add("Jeep")
                }

                "K" -> {
                    arrayofFourWords.add("Kite")
                    arrayofFourWords.add("Kangaroo")
                    arrayofFourWords.add("Key")
                    arrayofFourWords.add("Knife")
                }

                "L" -> {
                    arrayofFourWords.add("Lion")
                    arrayofFourWords.add("Lamp")
                    arrayofFourWords.add("Lemon")
                    arrayofFourWords.add("Leopard")
                }

                "M" -> {
                    arrayofFourWords.add("Monkey")
                    arrayofFourWords.add("Moon")
                    arrayofFourWords.add("Mountain")
                    arrayofFourWords.add("Music")
                }

                "N" -> {
                    arrayofFourWords.add("Nest")
                    arrayofFourWords.add("Notebook")
                    arrayofFourWords.add("NewsPaper")
                    arrayofFourWords.add("Nurse")
                }

                "O" -> {
                    arrayofFourWords.add("Orange")
                    arrayofFourWords.add("Onion")
                    arrayofFourWords.add("Ostrich")
                    arrayofFourWords.add("Owl")
                }

                "P" -> {
                    arrayofFourWords.add("Peacock")
                    arrayofFourWords.add("Parrot")
                    arrayofFourWords.add("Pencil")
                    arrayofFourWords.add("Puppet")
                }

                "Q" -> {
                    arrayofFourWords.add("Queen")
                    arrayofFourWords.add("Question Mark")
                    arrayofFourWords.add("Quiet")
                    arrayofFourWords.add("Quiz")
                }

                "R" -> {
                    arrayofFourWords.add("Rat")
                    arrayofFourWords.add("Rabbit")
                    arrayofFourWords.add("Rain")
                    arrayofFourWords.add("Rose")
                }

                "S" -> {
                    arrayofFourWords.add("Sun")
                    arrayofFourWords.add("School")
                    arrayofFourWords.add("Star")
                    arrayofFourWords.add("Student")
                }

                "T" -> {
                    arrayofFourWords.add("Tiger")
                    arrayofFourWords.add("Teacher")
                    arrayofFourWords.add("Tomato")
                    arrayofFourWords.add("Tree")
                }

                "U" -> {
                    arrayofFourWords.add("Umbrella")
                    arrayofFourWords.add("Unicorn")
                    arrayofFourWords.add("Utensils")
                    arrayofFourWords.add("Universe")
                }

                "V" -> {
                    arrayofFourWords.add("Van")
                    arrayofFourWords.add("Vegetables")
                    arrayofFourWords.add("Village")
                    arrayofFourWords.add("Violin")
                }

                "W" -> {
                    arrayofFourWords.add("Watch")
                    arrayofFourWords.add("Water")
                    arrayofFourWords.add("Window")
                    arrayofFourWords.add("Wood")
                }

                "X" -> {
                    arrayofFourWords.add("X-mas")
                    arrayofFourWords.add("X-ray")
                    arrayofFourWords.add("Xylophone")
                    arrayofFourWords.add("Xiphias")
                }

                "Y" -> {
                    arrayofFourWords.add("Yak")
                    arrayofFourWords.add("Yellow")
                    arrayofFourWords.add("Yogurt")
                    arrayofFourWords.add("Young")
                }

                "Z" -> {
                    arrayofFourWords.add("Zebra")
                    arrayofFourWords.add("Zero")
                    arrayofFourWords.add("Zip")
                    arrayofFourWords.add("Zoo")
                }
            }
        }

        /**
         * For each of 33 consonant keys, including the conjuncts "त्र", "ज्ञ" and "क्ष", appends
         * eight strings: four Devanagari words, then Latin-script strings for the same four words
         * in the same order, so entry i pairs with entry i + 4. For "क" the list gains कबूतर, कमल,
         * कछुआ, कौआ, kabutar, kamal, kachua and kaua, and index 1 कमल pairs with index 5 kamal.
         * Vowel keys such as "अ" match nothing and add nothing.
         */
        fun setHindiQuadrupleWordsForLetters(
            resultantString: String,
            arrayofFourWords: ArrayList<String>
        ) {
            // Keys are compared by String equality on their code units, with no Unicode
            // normalization, so a letter must arrive in the same encoded form as written here.
            // Passing only "त" for "त्र" selects the "त" branch.
            when (resultantString) {

                "क" -> {
                    arrayofFourWords.add("कबूतर")
                    arrayofFourWords.add("कमल")
                    arrayofFourWords.add("कछुआ")
                    arrayofFourWords.add("कौआ")
                    arrayofFourWords.add("kabutar")
                    arrayofFourWords.add("kamal")
                    arrayofFourWords.add("kachua")
                    arrayofFourWords.add("kaua")
                }

                "ख" -> {
                    arrayofFourWords.add("खरगोश")
                    arrayofFourWords.add("खिलौना")
                    arrayofFourWords.add("खिड़की")
                    arrayofFourWords.add("ख़ज़ाना")
                    arrayofFourWords.add("khargosh")
                    arrayofFourWords.add("khilona")
                    arrayofFourWords.add("khidkee")
                    arrayofFourWords.add("khazana")
                }

                "ग" -> {
                    arrayofFourWords.add("गमला")
                    arrayofFourWords.add("गाजर")
                    arrayofFourWords.add("गन्ना")
                    arrayofFourWords.add("गुड़िया")
                    arrayofFourWords.add("gamla")
                    arrayofFourWords.add("gajar")
                    arrayofFourWords.add("ganna")
                    arrayofFourWords.add("gudiya")
                }

                "घ" -> {
                    arrayofFourWords.add("घड़ी")
                    arrayofFourWords.add("घर")
                    arrayofFourWords.add("घास")
                    arrayofFourWords.add("घोंसला")
                    arrayofFourWords.add("ghadi")
                    arrayofFourWords.add("ghar")
                    arrayofFourWords.add("ghaas")
                    arrayofFourWords.add("ghosla")
                }

                "च" -> {
                    arrayofFourWords.add("चम्मच")
                    arrayofFourWords.add("चरखा")
                    arrayofFourWords.add("चिड़िया")
                    arrayofFourWords.add("चाबी")
                    arrayofFourWords.add("chammach")
                    arrayofFourWords.add("charkha")
                    arrayofFourWords.add("chidiya")
                    arrayofFourWords.add("chaabi")
                }

                "छ" -> {
                    arrayofFourWords.add("छाता")
                    arrayofFourWords.add("छड़ी")
                    arrayofFourWords.add("छात्र")
                    arrayofFourWords.add("छत")
                    arrayofFourWords.add("chaatha")
                    arrayofFourWords.add("chadi")
                    arrayofFourWords.add("chaatra")
                    arrayofFourWords.add("chath")
                }

                "ज" -> {
                    arrayofFourWords.add("जहाज")
                    arrayofFourWords.add("जग")
                    arrayofFourWords.add("जूता")
                    arrayofFourWords.add("जादू")
                    arrayofFourWords.add("jahaaz")
                    // Some Latin entries carry a trailing digit, as here and in "pencil2" and
                    // "bus2" below. Code that matches on these strings must use them exactly as
                    // written.
                    arrayofFourWords.add("jug2")
                    arrayofFourWords.add("jootha")
                    arrayofFourWords.add("jaadu")
                }

                "झ" -> {
                    arrayofFourWords.add("झंडा")
                    arrayofFourWords.add("झूला")
                    arrayofFourWords.add("झाड़ू")
                    arrayofFourWords.add("झरना")
                    arrayofFourWords.add("jhanda")
                    arrayofFourWords.add("jhoola")
                    arrayofFourWords.add("jhaadu")
                    arrayofFourWords.add("jharna")
                }

                "ट" -> {
                    arrayofFourWords.add("टमाटर")
                    arrayofFourWords.add("टोपी")
                    arrayofFourWords.add("टोकरी")
                    arrayofFourWords.add("टमटम")
                    arrayofFourWords.add("tamatar")
                    arrayofFourWords.add("topi")
                    arrayofFourWords.add("tokri")
                    arrayofFourWords.add("tamtam")
                }

                "ठ" -> {
                    arrayofFourWords.add("ठेला")
                    arrayofFourWords.add("ठप्पा")
                    arrayofFourWords.add("ठठेरा")
                    arrayofFourWords.add("ठंडा")
                    arrayofFourWords.add("thela")
                    arrayofFourWords.add("thappa")
                    arrayofFourWords.add("thatera")
                    arrayofFourWords.add("thanda")
                }

                "ड" -> {
                    arrayofFourWords.add("डमरू")
                    arrayofFourWords.add("डब्बा")
                    arrayofFourWords.add("डफली")
                    arrayofFourWords.add("डाकिया")
                    arrayofFourWords.add("damru")
                    arrayofFourWords.add("dabba")
                    arrayofFourWords.add("dafli")
                    arrayofFourWords.add("daakiya")
                }

                "ढ" -> {
                    arrayofFourWords.add("ढक्कन")
                    arrayofFourWords.add("ढोलक")
                    arrayofFourWords.add("ढाबा")
                    arrayofFourWords.add("ढोकला")
                    arrayofFourWords.add("dhakkan")
                    arrayofFourWords.add("dholak")
                    arrayofFourWords.add("dhaaba")
                    arrayofFourWords.add("dhokla")
                }

                "त" -> {
                    arrayofFourWords.add("तरबूज")
                    arrayofFourWords.add("तोता")
                    arrayofFourWords.add("तितली")
                    arrayofFourWords.add("तलवार")
                    arrayofFourWords.add("tarbooj")
                    arrayofFourWords.add("tota")
                    arrayofFourWords.add("titli")
                    arrayofFourWords.add("talwaar")
                }

                "थ" -> {
                    arrayofFourWords.add("थरमस")
                    arrayofFourWords.add("थाली")
                    arrayofFourWords.add("थैला")
                    arrayofFourWords.add("थन")
                    arrayofFourWords.add("tharmas")
                    arrayofFourWords.add("thaali")
                    arrayofFourWords.add("thaila")
                    arrayofFourWords.add("thun")
                }

                "द" -> {
                    arrayofFourWords.add("दवात")
                    arrayofFourWords.add("दवाई ")
                    arrayofFourWords.add("दांत")
                    arrayofFourWords.add("दीपक")
                    arrayofFourWords.add("dawaat")
                    arrayofFourWords.add("dawaai")
                    arrayofFourWords.add("daanth")
                    arrayofFourWords.add("deepak")
                }

                "ध" -> {
                    arrayofFourWords.add("धनुष")
                    arrayofFourWords.add("धन")
                    arrayofFourWords.add("धरती")
                    arrayofFourWords.add("धुंध")
                    arrayofFourWords.add("dhanush")
                    arrayofFourWords.add("dhan")
                    arrayofFourWords.add("dharthi")
                    arrayofFourWords.add("dhundh")
                }

                "न" -> {
                    arrayofFourWords.add("नल")
                    arrayofFourWords.add("नींबू")
                    arrayofFourWords.add("नाक")
                    arrayofFourWords.add("नारियल")
                    arrayofFourWords.add("nul")
                    arrayofFourWords.add("neembu")
                    arrayofFourWords.add("naak")
                    arrayofFourWords.add("naariyal")
                }

                "प" -> {
                    arrayofFourWords.add("पेंसिल")
                    arrayofFourWords.add("पुस्तक")
                    arrayofFourWords.add("पपीता")
                    arrayofFourWords.add("प्याज")
                    arrayofFourWords.add("pencil2")
                    arrayofFourWords.add("pusthak")
                    arrayofFourWords.add("papita")
                    arrayofFourWords.add("pyaaj")
                }

                "फ" -> {
                    arrayofFourWords.add("फूल")
                    arrayofFourWords.add("फल")
                    arrayofFourWords.add("फ़ोन")
                    arrayofFourWords.add("फकीर")
                    arrayofFourWords.add("fool")
                    arrayofFourWords.add("ful")
                    arrayofFourWords.add("fon")
                    arrayofFourWords.add("fakeer")
                }

                "ब" -> {
                    arrayofFourWords.add("बकरी")
                    arrayofFourWords.add("बोतल")
                    arrayofFourWords.add("बस")
                    arrayofFourWords.add("बंदर")
                    arrayofFourWords.add("bakri")
                    arrayofFourWords.add("bottle")
                    arrayofFourWords.add("bus2")
                    arrayofFourWords.add("bandar")
                }

                "भ" -> {
                    arrayofFourWords.add("भालू")
                    arrayofFourWords.add("भारत")
                    arrayofFourWords.add("भवन")
                    arrayofFourWords.add("भूमि")
                    arrayofFourWords.add("bhaalu")
                    arrayofFourWords.add("bharat")
                    arrayofFourWords.add("bhawan")
                    arrayofFourWords.add("bhumi")
                }

                "म" -> {
                    arrayofFourWords.add("मछली")
                    arrayofFourWords.add("मकड़ी")
                    arrayofFourWords.add("मंदिर")
                    arrayofFourWords.add("मगरमच्छ")
                    arrayofFourWords.add("machli")
                    arrayofFourWords.add("makdi")
                    arrayofFourWords.add("mandir")
                    arrayofFourWords.add("magarmach")
                }

                "य" -> {
                    arrayofFourWords.add("यज्ञ")
                    arrayofFourWords.add("यात्री")
                    arrayofFourWords.add("यमराज")
                    arrayofFourWords.add("योग")
                    arrayofFourWords.add("yagya2")
                    arrayofFourWords.add("yatri")
                    arrayofFourWords.add("yamraj")
                    arrayofFourWords.add("yog")
                }

                "र" -> {
                    arrayofFourWords.add("रथ")
                    arrayofFourWords.add("रेडियो")
                    arrayofFourWords.add("राजा")
                    arrayofFourWords.add("रेलगाड़ी")
                    arrayofFourWords.add("rath")
                    arrayofFourWords.add("radio")
                    arrayofFourWords.add("raja")
                    arrayofFourWords.add("railgaadi")
                }

                "व" -> {
                    arrayofFourWords.add("वर्षा")
                    arrayofFourWords.add("वीणा")
                    arrayofFourWords.add("वन")
                    arrayofFourWords.add("वृक्ष")
                    arrayofFourWords.add("varsha")
                    arrayofFourWords.add("veena")
                    arrayofFourWords.add("vun")
                    arrayofFourWords.add("vriksh")
                }

                "श" -> {
                    arrayofFourWords.add("शलगम")
                    arrayofFourWords.add("शरबत")
                    arrayofFourWords.add("शीशा")
                    arrayofFourWords.add("शेर")
                    arrayofFourWords.add("shalgam2")
                    arrayofFourWords.add("sharbat")
                    arrayofFourWords.add("sheesha")
                    arrayofFourWords.add("sher")
                }

                "ष" -> {
                    arrayofFourWords.add("षटकोण")
                    arrayofFourWords.add("षंड")
                    arrayofFourWords.add("षट्")
                    arrayofFourWords.add("षट्पद")
                    arrayofFourWords.add("shatkon")
                    arrayofFourWords.add("shund")
                    arrayofFourWords.add("shut")
                    arrayofFourWords.add("shatpadh")
                }

                "स" -> {
                    arrayofFourWords.add("साँप")
                    arrayofFourWords.add("सेब")
                    arrayofFourWords.add("सोना")
                    arrayofFourWords.add("सूरज")
                    arrayofFourWords.add("saanp")
                    arrayofFourWords.add("seb")
                    arrayofFourWords.add("sona")
                    arrayofFourWords.add("suraj")
                }

                "ह" -> {
                    arrayofFourWords.add("हाथी")
                    arrayofFourWords.add("हिरण")
                    arrayofFourWords.add("हल")
                    arrayofFourWords.add("हीरा")
                    arrayofFourWords.add("haathi")
                    arrayofFourWords.add("hiran")
                    arrayofFourWords.add("hul")
                    arrayofFourWords.add("hira")
                }

                "त्र" -> {
                    arrayofFourWords.add("त्रिकोण")
                    arrayofFourWords.add("त्रिफला")
                    arrayofFourWords.add("त्रिकोणमिति")
                    arrayofFourWords.add("त्रिशंकु")
                    arrayofFourWords.add("tricon")
                    arrayofFourWords.add("trifla")
                    arrayofFourWords.add("trignometry")
                    arrayofFourWords.add("trishanku")
                }

                "ज्ञ" -> {
                    arrayofFourWords.add("ज्ञान")
                    arrayofFourWords.add("ज्ञानी")
                    arrayofFourWords.add("ज्ञानदाता")
                    arrayofFourWords.add("ज्ञानकोष")
                    arrayofFourWords.add("gyan")
                    arrayofFourWords.add("gyani")
                    arrayofFourWords.add("gyandaata")
                    arrayofFourWords.add("gyankosh")
                }

                "क्ष" -> {
                    arrayofFourWords.add("क्षत्रिय")
                    arrayofFourWords.add("क्षमा")
                    arrayofFourWords.add("क्षेत्र")
                    arrayofFourWords.add("क्षेत्रफल")
                    arrayofFourWords.add("shatriya2")
                    arrayofFourWords.add("shama")
                    arrayofFourWords.add("shetra")
                    arrayofFourWords.add("shetrafal")
                }

                "ल" -> {
                    // Every key is distinct, so branch order has no effect, and "ल" can sit after
                    // the conjuncts.
                    arrayofFourWords.add("लट्टू")
                    arrayofFourWords.add("लड्डू")
                    arrayofFourWords.add("लकड़ी")
                    arrayofFourWords.add("लोहा")
                    arrayofFourWords.add("lattu")
                    arrayofFourWords.add("laddu")
                    arrayofFourWords.add("lakdi")
                    arrayofFourWords.add("loha")
                }
            }
        }

        /**
         * Appends three strings for a letter: one Devanagari word, its Latin-script string, and
         * the letter itself, which always equals resultantString. Besides the vowels and "अं",
         * which the four-word table lacks, it covers the same consonant keys. For each of those
         * keys the word and Latin string equal entries 0 and 4 of
         * setHindiQuadrupleWordsForLetters, so "क" gives कबूतर, kabutar, क. Unknown keys add
         * nothing, and the list is never cleared.
         */
        fun setHindiTripleWordsForLetters(
            resultantString: String,
            arrayofThreeWords: ArrayList<String>
        ) {
            when (resultantString) {

                "ए" -> {
                    arrayofThreeWords.add("एड़ी")
                    arrayofThreeWords.add("aedi")
                    arrayofThreeWords.add("ए")
                }

                "ऐ" -> {
                    arrayofThreeWords.add("ऐनक")
                    arrayofThreeWords.add("enak")
                    arrayofThreeWords.add("ऐ")
                }

                "अ" -> {
                    arrayofThreeWords.add("अनार")
                    arrayofThreeWords.add("anaar")
                    arrayofThreeWords.add("अ")
                }

                "आ" -> {
                    arrayofThreeWords.add("आम")
                    arrayofThreeWords.add("aam")
                    arrayofThreeWords.add("आ")
                }

                "इ" -> {
                    arrayofThreeWords.add("इमली")
                    arrayofThreeWords.add("imli")
                    arrayofThreeWords.add("इ")
                }

                "ई" -> {
                    arrayofThreeWords.add("ईख")
                    arrayofThreeWords.add("eekh")
                    arrayofThreeWords.add("ई")
                }


                "उ" -> {
                    arrayofThreeWords.add("उल्लू")
                    // Comparisons on these strings are case-sensitive, so "owl" here and "Owl" in
                    // the English table are distinct values.
                    arrayofThreeWords.add("owl")
                    arrayofThreeWords.add("उ")
                }


                "ऊ" -> {
                    arrayofThreeWords.add("ऊँट")
                    arrayofThreeWords.add("oont")
                    arrayofThreeWords.add("ऊ")
                }


                "ऋ" -> {
                    arrayofThreeWords.add("ऋषि")
                    arrayofThreeWords.add("rishi")
                    arrayofThreeWords.add("ऋ")
                }


                "ओ" -> {
                    arrayofThreeWords.add("ओखली")
                    arrayofThreeWords.add("okhli")
                    arrayofThreeWords.add("ओ")
                }

                "औ" -> {
                    arrayofThreeWords.add("औरत")
                    arrayofThreeWords.add("aurat")
                    arrayofThreeWords.add("औ")
                }

                "क" -> {
                    arrayofThreeWords.add("कबूतर")
                    arrayofThreeWords.add("kabutar")
                    arrayofThreeWords.add("क")
                }

                "ख" -> {
                    arrayofThreeWords.add("खरगोश")
                    arrayofThreeWords.add("khargosh")
                    arrayofThreeWords.add("ख")
                }

                "ग" -> {
                    arrayofThreeWords.add("गमला")
                    arrayofThreeWords.add("gamla")
                    arrayofThreeWords.add("ग")
                }

                "घ" -> {
                    arrayofThreeWords.add("घड़ी")
                    arrayofThreeWords.add("ghadi")
                    arrayofThreeWords.add("घ")
                }

                "च" -> {
                    arrayofThreeWords.add("चम्मच")
                    arrayofThreeWords.add("chammach")
                    arrayofThreeWords.add("च")
                }

                "छ" -> {
                    arrayofThreeWords.add("छाता")
                    arrayofThreeWords.add("chaatha")
                    arrayofThreeWords.add("छ")
                }

                "ज" -> {
                    arrayofThreeWords.add("जहाज")
                    arrayofThreeWords.add("jahaaz")
                    arrayofThreeWords.add("ज")
                }

                "झ" -> {
                    arrayofThreeWords.add("झंडा")
                    arrayofThreeWords.add("jhanda")
                    arrayofThreeWords.add("झ")
                }

                "ट" -> {
                    arrayofThreeWords.add("टमाटर")
                    arrayofThreeWords.add("tamatar")
                    arrayofThreeWords.add("ट")
                }

                "ठ" -> {
                    arrayofThreeWords.add("ठेला")
                    arrayofThreeWords.add("thela")
                    arrayofThreeWords.add("ठ")
                }

                "ड" -> {
                    arrayofThreeWords.add("डमरू")
                    arrayofThreeWords.add("damru")
                    arrayofThreeWords.add("ड")
                }

                "ढ" -> {
                    arrayofThreeWords.add("ढक्कन")
                    arrayofThreeWords.add("dhakkan")
                    arrayofThreeWords.add("ढ")
                }

                "त" -> {
                    arrayofThreeWords.add("तरबूज")
                    arrayofThreeWords.add("tarbooj")
                    arrayofThreeWords.add("त")
                }

                "थ" -> {
                    arrayofThreeWords.add("थरमस")
                    arrayofThreeWords.add("tharmas")
                    arrayofThreeWords.add("थ")
                }

                "द" -> {
                    arrayofThreeWords.add("दवात")
                    arrayofThreeWords.add("dawaat")
                    arrayofThreeWords.add("द")
                }

                "ध" -> {
                    arrayofThreeWords.add("धनुष")
                    arrayofThreeWords.add("dhanush")
                    arrayofThreeWords.add("ध")
                }

                "न" -> {
                    arrayofThreeWords.add("नल")
                    arrayofThreeWords.add("nul")
                    arrayofThreeWords.add("न")
                }

                "प" -> {
                    arrayofThreeWords.add("पेंसिल")
                    arrayofThreeWords.add("pencil2")
                    arrayofThreeWords.add("प")
                }

                "फ" -> {
                    arrayofThreeWords.add("फूल")
                    arrayofThreeWords.add("fool")
                    arrayofThreeWords.add("फ")
                }

                "ब" -> {
                    arrayofThreeWords.add("बकरी")
                    arrayofThreeWords.add("bakri")
                    arrayofThreeWords.add("ब")
                }

                "भ" -> {
                    arrayofThreeWords.add("भालू")
                    arrayofThreeWords.add("bhaalu")
                    arrayofThreeWords.add("भ")
                }

                "म" -> {
                    arrayofThreeWords.add("मछली")
                    arrayofThreeWords.add("machli")
                    arrayofThreeWords.add("म")
                }

                "य" -> {
                    arrayofThreeWords.add("यज्ञ")
                    arrayofThreeWords.add("yagya2")
                    arrayofThreeWords.add("य")
                }

                "र" -> {
                    arrayofThreeWords.add("रथ")
                    arrayofThreeWords.add("rath")
                    arrayofThreeWords.add("र")
                }

                "ल" -> {
                    arrayofThreeWords.add("लट्टू")
                    arrayofThreeWords.add("lattu")
                    arrayofThreeWords.add("ल")
                }

                "अं" -> {
                    // The key "अं" is two chars, the vowel अ followed by the anusvara sign, so a
                    // caller must pass both. Passing "अ" alone selects the "अ" branch.
                    arrayofThreeWords.add("अंगूर")
                    arrayofThreeWords.add("angoor")
                    arrayofThreeWords.add("अं")
                }

                "क्ष" -> {
                    arrayofThreeWords.add("क्षत्रिय")
                    arrayofThreeWords.add("shatriya2")
                    arrayofThreeWords.add("क्ष")
                }

                "ज्ञ" -> {
                    arrayofThreeWords.add("ज्ञान")
                    arrayofThreeWords.add("gyan")
                    arrayofThreeWords.add("ज्ञ")
                }

                "त्र" -> {
                    // Entries 0 and 1 here match entries 0 and 4 of the "त्र" branch in the
                    // four-word table, as for every consonant key.
                    arrayofThreeWords.add("त्रिकोण")
                    arrayofThreeWords.add("tricon")
                    arrayofThreeWords.add("त्र")
                }

                "व" -> {
                    arrayofThreeWords.add("वर्षा")
                    arrayofThreeWords.add("varsha")
                    arrayofThreeWords.add("व")
                }

                "श" -> {
                    arrayofThreeWords.add("शलगम")
                    arrayofThreeWords.add("shalgam2")
                    arrayofThreeWords.add("श")
                }

                "ष" -> {
                    arrayofThreeWords.add("षटकोण")
                    arrayofThreeWords.add("shatkon")
                    arrayofThreeWords.add("ष")
                }

                "स" -> {
                    arrayofThreeWords.add("साँप")
                    arrayofThreeWords.add("saanp")
                    arrayofThreeWords.add("स")
                }

                "ह" -> {
                    arrayofThreeWords.add("हाथी")
                    arrayofThreeWords.add("haathi")
                    arrayofThreeWords.add("ह")
                }

            }
        }


    }
}
