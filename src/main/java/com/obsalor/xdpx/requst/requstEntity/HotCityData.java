/*
 * Holds one InitialAreaListBean, which in turn keeps twenty-six separate lists of CityData in
 * fields named A through Z, each with its own getter and setter. Nothing here fills, sorts or
 * checks the lists; the bean only stores and returns whatever references it is given, so every
 * list and the nested bean itself start out null.
 */
package com.obsalor.xdpx.requst.requstEntity;

import java.util.List;

public class HotCityData {


    /**
     * Null until setInitialAreaList runs, so callers must check it before reaching into any of its
     * lists.
     */
    private InitialAreaListBean initialAreaList;

    public InitialAreaListBean getInitialAreaList() {
        return initialAreaList;
    }

    /**
     * Replaces the whole nested bean at once; the previous one is dropped, not merged.
     */
    public void setInitialAreaList(InitialAreaListBean initialAreaList) {
        this.initialAreaList = initialAreaList;
    }

    /**
     * Static, so it can be created on its own without a HotCityData instance.
     */
    public static class InitialAreaListBean {
        /**
         * Every list field starts null; an unset one yields null from its getter, not an empty
         * list.
         */
        private List<CityData> A;
        private List<CityData> B;
        private List<CityData> C;
        private List<CityData> D;
        private List<CityData> E;
        private List<CityData> F;
        private List<CityData> G;
        private List<CityData> H;
        private List<CityData> I;
        private List<CityData> J;
        private List<CityData> K;
        private List<CityData> L;
        private List<CityData> M;
        private List<CityData> N;
        private List<CityData> O;
        private List<CityData> P;
        private List<CityData> Q;
        private List<CityData> R;
        private List<CityData> S;
        private List<CityData> T;
        private List<CityData> U;
        private List<CityData> V;
        private List<CityData> W;
        private List<CityData> X;
        private List<CityData> Y;
        /**
         * Z is the last of the twenty-six fields, each paired with one getter and one setter
         * below.
         */
        private List<CityData> Z;

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<CityData> getA() {
            return A;
        }

        /**
         * The lower-case parameter is a different name from the upper-case field in Java, so the
         * assignment needs no this prefix.
         */
        public void setA(List<CityData> a) {
            A = a;
        }

        public List<CityData> getB() {
            return B;
        }

        public void setB(List<CityData> b) {
            B = b;
        }

        public List<CityData> getC() {
            return C;
        }

        public void setC(List<CityData> c) {
            C = c;
        }

        public List<CityData> getD() {
            return D;
        }

        public void setD(List<CityData> d) {
            D = d;
        }

        public List<CityData> getE() {
            return E;
        }

        public void setE(List<CityData> e) {
            E = e;
        }

        public List<CityData> getF() {
            return F;
        }

        public void setF(List<CityData> f) {
            F = f;
        }

        public List<CityData> getG() {
            return G;
        }

        public void setG(List<CityData> g) {
            G = g;
        }

        public List<CityData> getH() {
            return H;
        }

        public void setH(List<CityData> h) {
            H = h;
        }

        public List<CityData> getI() {
            return I;
        }

        /**
         * Stores the caller's list by reference; later edits the caller makes to that list are
         * visible here too.
         */
        public void setI(List<CityData> i) {
            I = i;
        }

        public List<CityData> getJ() {
            return J;
        }

        public void setJ(List<CityData> j) {
            J = j;
        }

        public List<CityData> getK() {
            return K;
        }

        public void setK(List<CityData> k) {
            K = k;
        }

        public List<CityData> getL() {
            return L;
        }

        public void setL(List<CityData> l) {
            L = l;
        }

        public List<CityData> getM() {
            return M;
        }

        public void setM(List<CityData> m) {
            M = m;
        }

        public List<CityData> getN() {
            return N;
        }

        public void setN(List<CityData> n) {
            N = n;
        }

        public List<CityData> getO() {
            return O;
        }

        public void setO(List<CityData> o) {
            O = o;
        }

        public List<CityData> getP() {
            return P;
        }

        public void setP(List<CityData> p) {
            P = p;
        }

        public List<CityData> getQ() {
            return Q;
        }

        public void setQ(List<CityData> q) {
            Q = q;
        }

        public List<CityData> getR() {
            return R;
        }

        public void setR(List<CityData> r) {
            R = r;
        }

        public List<CityData> getS() {
            return S;
        }

        public void setS(List<CityData> s) {
            S = s;
        }

        public List<CityData> getT() {
            return T;
        }

        public void setT(List<CityData> t) {
            T = t;
        }

        public List<CityData> getU() {
            return U;
        }

        public void setU(List<CityData> u) {
            U = u;
        }

        public List<CityData> getV() {
            return V;
        }

        public void setV(List<CityData> v) {
            V = v;
        }

        public List<CityData> getW() {
            return W;
        }

        public void setW(List<CityData> w) {
            W = w;
        }

        public List<CityData> getX() {
            return X;
        }

        public void setX(List<CityData> x) {
            X = x;
        }

        public List<CityData> getY() {
            return Y;
        }

        public void setY(List<CityData> y) {
            Y = y;
        }

        public List<CityData> getZ() {
            return Z;
        }

        /**
         * Like the other setters, accepts null and stores it, which clears that field.
         */
        public void setZ(List<CityData> z) {
            Z = z;
        }
    }
}
