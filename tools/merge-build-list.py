#!/usr/bin/env python3
"""git merge driver for build-list.txt: base - lines either side removed + lines either side added, sorted.
Set up once per clone: git config merge.buildlist.driver 'python3 tools/merge-build-list.py %O %A %B'"""
import sys
base, ours, theirs = (set(l for l in open(p).read().splitlines() if l.strip()) for p in sys.argv[1:4])
keep = (base & ours & theirs) | (ours - base) | (theirs - base)
open(sys.argv[2], 'w').write(''.join(l + '\n' for l in sorted(keep)))
