/*
 * Probes each screen's input checks at one step past their limits, and the offline branch of each
 * screen that reaches the network. Each test fills fields with values just outside a rule, taps,
 * and reads the per-field errors and the shared empty-fields toast. A screen that refuses input
 * must also open nothing.
 */
package com.fast.p.easycash;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The checks that the jobs rest on: each rule's boundary, and the offline branches. */
public class RulesTest extends Screens {

    @Test
    public void signUpNamesAreRequired() {
        SignUpA names = open(SignUpA.class);
        // The first name is whitespace only and must count as missing. The second name is left
        // untouched to cover the plain empty case.
        type(names, R.id.first_name, "  ");
        tap(names, R.id.next);
        assertEquals("Enter First Name", error(names, R.id.first_name));
        assertEquals("Enter Second Name", error(names, R.id.second_name));
        assertEquals(EMPTY_FIELDS, toast());
        assertNull(opened(names));
    }

    @Test
    public void signUpPhoneNeedsTenAndIdEight() {
        SignUpB phone = open(SignUpB.class);
        // Nine digits, one short of the ten the phone rule needs, and seven ID digits, one short
        // of eight.
        type(phone, R.id.phone_number, "071234567");
        type(phone, R.id.id_number, "1234567");
        tap(phone, R.id.next);
        assertEquals("Enter the correct Mobile Number", error(phone, R.id.phone_number));
        assertEquals("Enter the correct ID Number", error(phone, R.id.id_number));
        assertEquals(EMPTY_FIELDS, toast());
        assertNull(opened(phone));
    }

    @Test
    public void signUpAccountChecks() {
        SignUpC account = open(SignUpC.class);
        // This address has no dot after the @, which the screen's email check rejects, although
        // FirebaseAuth's own pattern of one @ and no whitespace would accept it.
        type(account, R.id.email, "taken@easy");
        // Seven characters, one under the eight-character minimum, and also different from the
        // confirmation.
        type(account, R.id.password, "secret1");
        type(account, R.id.confirm_password, "secret12");
        tap(account, R.id.signup);
        assertEquals("Please enter a valid Email Id", error(account, R.id.email));
        assertEquals("8 characters minimum!", error(account, R.id.password));
        assertEquals("Password don't match", error(account, R.id.confirm_password));
        assertEquals(EMPTY_FIELDS, toast());

        FirebaseAuth.getInstance().createUserWithEmailAndPassword("taken@easy.cash", "secret12");
        type(account, R.id.email, "taken@easy.cash");
        type(account, R.id.password, "secret12");
        tap(account, R.id.signup);
        assertEquals("Email already exist!", toast());
        // Only the email changes. The passwords typed above already match, so the trailing space
        // is the sole reason this sign-up is refused.
        type(account, R.id.email, "new@easy.cash ");
        tap(account, R.id.signup);
        assertEquals("The email address is badly formatted.", toast());
        assertNull(opened(account));

        // Offline is tried last with every field valid, so only the connectivity check can block
        // it.
        offline();
        tap(account, R.id.signup);
        assertEquals(OFFLINE, toast());
    }

    @Test
    public void logInFieldChecks() {
        LogIn logIn = open(LogIn.class);
        tap(logIn, R.id.signin);
        assertEquals("Enter Email!", error(logIn, R.id.email));
        assertEquals("Enter Password!", error(logIn, R.id.password));
        assertEquals(EMPTY_FIELDS, toast());
        // A malformed email now replaces the empty one, while the password field stays empty.
        type(logIn, R.id.email, "someone@easy");
        tap(logIn, R.id.signin);
        assertEquals("Please enter a valid Email Id", error(logIn, R.id.email));
        offline();
        tap(logIn, R.id.signin);
        assertEquals(OFFLINE, toast());
        assertNull(opened(logIn));
    }

    @Test
    public void contactUsChecks() {
        ContactUs contact = open(ContactUs.class);
        // Nine digits, one short of ten, with the message left empty.
        type(contact, R.id.mobile_number, "071234567");
        tap(contact, R.id.submit);
        assertEquals("Please enter the correct Mobile Number", error(contact, R.id.mobile_number));
        assertEquals("Enter Message", error(contact, R.id.message));
        assertEquals(EMPTY_FIELDS, toast());
        offline();
        tap(contact, R.id.submit);
        assertEquals(OFFLINE, toast());
        // The contact_us button on MainActivity5 also checks connectivity before opening
        // ContactUs.
        tap(open(MainActivity5.class), R.id.contact_us);
        assertEquals(OFFLINE, toast());
    }

    @Test
    public void loanFieldChecks() {
        MainActivity1 purpose = open(MainActivity1.class);
        tap(purpose, R.id.start);
        assertEquals("Enter the purpose for the loan", error(purpose, R.id.edit));
        assertEquals(EMPTY_FIELDS, toast());
        MainActivity2 repay = open(MainActivity2.class);
        tap(repay, R.id.start);
        assertEquals("Enter Repayment Period", error(repay, R.id.repay));
        // cs is tapped offline with no purpose typed.
        offline();
        tap(purpose, R.id.cs);
        assertEquals(OFFLINE, toast());
        assertNull(opened(purpose));
    }
}
